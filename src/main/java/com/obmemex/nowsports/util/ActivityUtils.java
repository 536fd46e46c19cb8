/*
 * Keeps a static stack of activities so code can fetch the most recently added one or finish them.
 * The stack is created on the first addActivity call. removeAllActivity finishes every entry but
 * leaves them all in the stack.
 */
package com.obmemex.nowsports.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityUtils {
	
	private static Stack<Activity> mActivityStack = null;
	
	public static void  addActivity(Activity activity) {
		if (mActivityStack == null) {
			mActivityStack = new Stack<>();
		}
		
		mActivityStack.add(activity);
	}
	
	public static void removeActivity(Activity activity) {
		if (activity != null) {
			mActivityStack.remove(activity);
			activity.finish();
		}
	}  
    
    public static Activity getTopActivity() {
    	if (mActivityStack != null) {
    		if (mActivityStack.isEmpty()) {
    			return null;
    		}
    		// The last element is the most recently added activity.
    		return mActivityStack.get(mActivityStack.size() - 1);
    	}
		return null;
    } 
    
    public static void removeAllActivity() {
    	if (mActivityStack != null && mActivityStack.size() > 0) {
    		for (Activity activity : mActivityStack) {
    			activity.finish();
    		}
    	}
    }
}
