/*
 * Fades an activity's window alpha from 1.0 down to about 0.5 (dark) and back up to about 0.99
 * (light). Each call creates a Handler on the calling thread, then a pool thread lowers or raises
 * the value by 0.01 every 4 ms or more and posts each step to that Handler, which applies it to
 * the window. Because new Handler() binds to the calling thread's Looper, both methods have to be
 * called from a thread that has one, usually the main thread. One fade takes about fifty steps, so
 * at least about 200 ms.
 */
package com.obmemex.nowsports.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

public class PopUtil {

    //背景变黑
    public static void dark(final Activity context){

        final Handler handler = new Handler(){
            public void handleMessage(Message msg) {
                setBackgroundAlpha(context, (Float) msg.obj);
            };
        };

        // A one-element array lets the lambda change the value, since a captured local must be
        // effectively final.
        final float[] brightness = {1.0f};

        ThreadManager.getLocalPool().execute(() -> {
        	while(brightness[0] > 0.5f){
                try{
                    Thread.sleep(4);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
                // Window attributes are changed only on the Handler's thread, never on the pool
                // thread.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                brightness[0] -= 0.01f;
                msg.obj = brightness[0];
                handler.sendMessage(msg);
        	}	
        });

    }

    //亮度返回
    public static void light(final Activity context){

        final Handler handler = new Handler(){
            public void handleMessage(Message msg) {
                setBackgroundAlpha(context, (Float) msg.obj);
            };
        };

        final float[] brightness = {0.5f};

        ThreadManager.getLocalPool().execute(() -> {
            // The loop stops just under 1.0 because repeated float additions of 0.01 seldom land
            // on 1.0 exactly.
            while(brightness[0] < 0.99f){
                try{
                    Thread.sleep(4);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }

                Message msg = handler.obtainMessage();
                msg.what = 1;
                brightness[0] += 0.01f;
                msg.obj = brightness[0];
                handler.sendMessage(msg);
            }
        });

    }

    private static void setBackgroundAlpha(Activity context, float bright){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bright;
        context.getWindow().setAttributes(lp);
    }
}
