package com.obmemex.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's private shared preferences file of the given name.
 */
public class PreferenceHelper {
	private final SharedPreferences sharedPreferences;

	public PreferenceHelper(Context context, String name) {
		sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return sharedPreferences.getString(key, defValue);
	}

	/**
	 * Stores value under key; a null value removes the key.
	 */
	public void putValue(String key, String value) {
		sharedPreferences.edit().putString(key, value).apply();
	}
}
