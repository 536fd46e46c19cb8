/*
 * Wraps the app's default SharedPreferences with typed getters and a single setValue that picks
 * the editor call from the runtime type of the value. Strings and primitives are stored natively.
 * Any other object is serialized to JSON with Gson, and fromList and fromJson read that JSON back
 * through a reified type. Each instance fetches its SharedPreferences lazily on first access, so
 * building a helper does no work until it reads or writes.
 */
package com.obmemex.nowsports.util

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import euro.pccw.view.NowSports

import timber.log.Timber

/**
 * Open; Settings extends it to expose named properties over these keys.
 */
open class PreferencesHelper(context: Context) {

    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    companion object {
        const val PREFS_NEWS_APP_WIDGET_NUMBER = "newsAppWidgetNumber"
        const val PREFS_MATCH_APP_WIDGET_NUMBER = "matchAppWidgetNumber"
        const val PREFS_TRACKER_IMPORTANT_NEWS = "trackerImportantNews"
        const val PREFS_KEY_UUID = "deviceId"
        const val PREFS_KEY_FONT_SIZE = "fontSize"
        const val PREFS_KEY_WATCH_LIVE = "pref_live_tab"
        const val PREFS_KEY_NEWS_FIRST = "pref_first_tab"
        const val PREFS_KEY_APP_CONFIG = "sportsappConfig"
        const val PREFS_KEY_GUIDE_FIRST = "guide20180418"
        const val PREFS_KEY_GUIDE_SECOND = "guide20180518"
        const val PREFS_KEY_USER_GUIDE = "tutorial2018"
        const val PREFS_KEY_TEAM_LIST = "teamList"
        const val PREFS_KEY_TEAM_LIST_INFO = "teamListInfo"
        const val PREFS_KEY_PLAYER_LIST = "playerList"
        const val PREFS_KEY_MATCH_CENTER = "matchCenterLeague"
        const val PREFS_KEY_STANDING = "standingLeague"
        const val PREFS_KEY_OLYMPIC_STANDING_COUNT = "OlympicStandingCount"
        const val PREFS_KEY_LAST_CLEAR_IMAGE_CACHE_DATE = "lastClearImageCacheDate"

        /**
         * Each read builds a new helper around the application context; a helper holds no state
         * beyond the lazily fetched preferences.
         */
        @JvmStatic
        val instance: PreferencesHelper
            get() = PreferencesHelper(NowSports.getAppContext())

        @JvmStatic
        fun getInstance(context: Context): PreferencesHelper {
            return PreferencesHelper(context)
        }
    }

    /**
     * Returns null when the key is absent. A one-argument call resolves here rather than to the
     * defaulted overload, because Kotlin prefers the candidate that needs no default arguments.
     */
    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    /**
     * Never returns null: a missing key, or a stored null, falls back to defValue.
     */
    fun getString(key: String, defValue: String = ""): String =
        sharedPreferences.getString(key, defValue) ?: defValue

    fun getInt(key: String, defValue: Int = -1): Int = sharedPreferences.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        sharedPreferences.getBoolean(key, defValue)

    /**
     * Missing keys read as -1, so callers cannot tell an absent value from a stored -1; getLong
     * behaves the same.
     */
    fun getFloat(key: String): Float = sharedPreferences.getFloat(key, -1f)

    fun getLong(key: String): Long = sharedPreferences.getLong(key, -1L)

    // Parses the JSON array stored under key, treating a missing value as an empty array
    inline fun <reified T> fromList(key: String): T {
        // The anonymous TypeToken subclass captures the full generic type, e.g. List<TeamProfile>,
        // which erasure would otherwise reduce to a raw List.
        val type = object : TypeToken<T>() {}.type
        val json = this.getString(key, "[]")
        return Gson().fromJson<T>(json, type)
    }

    /**
     * Reads through the nullable getString; malformed JSON is logged and turned into null instead
     * of propagating.
     */
    inline fun <reified T> fromJson(key: String): T? {
        val json = this.getString(key)
        return try {
            // Uses the raw class, so any generic parameters of T are lost; this suits plain object
            // types such as a config model.
            Gson().fromJson<T>(json, T::class.java)
        } catch (e: Exception) {
            Timber.e("-46, fromJson: message=%s",e.message)
            null
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    inline fun <reified T> getValue(key: String): T = when (T::class) {
        String::class -> this.getString(key)
        Int::class -> this.getInt(key)
        Boolean::class -> this.getBoolean(key, false)
        Float::class -> this.getFloat(key)
        Long::class -> this.getLong(key)
        else -> throw UnsupportedOperationException("Not yet implemented")
    } as T

    /**
     * Each call writes one key through its own editor.
     */
    fun setValue(key: String, value: Any?) {
        Timber.d("-55, setValue:%s==%s", key, value)
        val editor = sharedPreferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            // A null value raises an exception rather than removing the key.
            null -> throw UnsupportedOperationException("Not yet implemented")
            else -> editor.putString(key, Gson().toJson(value))
        }
        // apply updates the in-memory map at once and writes to disk asynchronously, so reads made
        // right after see the new value without waiting for the disk write.
        editor.apply()
    }

}
