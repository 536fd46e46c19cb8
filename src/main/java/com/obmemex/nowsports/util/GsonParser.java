/*
 * Static Gson helpers that turn JSON into objects or lists and objects back into JSON, differing
 * in how they report failure. fromJson throws for empty input, the Type-based fromList returns
 * null on parse errors, the Class-based fromList rethrows every failure as NullPointerException,
 * and toJson returns null. Each call builds a new Gson.
 */
package com.obmemex.nowsports.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonParser {

    public static final String TAG = "GsonParser";

    public static <T> T fromJson(String json, Class<T> clazz) throws Exception {
        // TextUtils.isEmpty is true for null and zero-length text, so both throw before Gson runs.
        if (TextUtils.isEmpty(json)) {
            throw new Exception("empty");
        }
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    /**
     * The caller supplies the full target type, such as a TypeToken's type; only
     * JsonParseException is caught, any other exception propagates.
     */
    public static <T> T fromList(String json, Type clazz) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.e(TAG, "-34" + e.getMessage());
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> fromList(String json, Class<?> clazz) throws NullPointerException {
        // Builds ArrayList<clazz> at runtime so Gson creates clazz elements; with only the erased
        // T it would produce maps. Example: Team.class gives ArrayList<Team>.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, clazz);
        if (json == null) {
            throw new NullPointerException("empty or null");
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            // Every failure surfaces as NullPointerException, so callers catch just that one type.
            throw new NullPointerException(e.getMessage());
        } catch (Exception e) {
            throw new NullPointerException("-99");
        }
    }

    public static String toJson(Object src) {
        try {
            Gson gson = new Gson();
            return gson.toJson(src);
        } catch (Exception e) {
            Log.e(TAG, "-72 , toJson :" + e.getMessage());
            return null;
        }
    }
}
