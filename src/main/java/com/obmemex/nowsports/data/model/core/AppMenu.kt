/*
 * Describes one menu entry and opens its screen by reflection on className. getFragment builds a
 * Fragment with the title, URL, keyword, page id and default tab in its arguments. startActivity
 * launches an Activity with the same keys, minus the tab index. isInvalid rejects entries whose
 * min/max range excludes a fixed version number.
 */
package com.obmemex.nowsports.data.model.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.obmemex.nowsports.fragment.SimpleFragment
import timber.log.Timber

data class AppMenu(
        val activity: Boolean,
        val className: String,
        val id: String,
        val keyword: String,
        @SerializedName("min") val minVersion: Int,
        val max: Int,
        val icon: String,
        val title: String,
        var url: String,
        val isDefault: Boolean,
        val defaultTabIndex: Int,
        val subTag: String? = null
) {
    /**
     * Optional longer label; while it is null, getLongTitle returns title instead.
     */
    private var longTitle: String? = null
    /**
     * A max of 0 means no upper limit: it becomes Int.MAX_VALUE, so isInvalid never rejects on the
     * upper bound.
     */
    private val maxVersion: Int get() = if (max == 0) Int.MAX_VALUE else max

    fun getLongTitle(): String {
        return longTitle ?: title
    }

    // 5082202 is checked against the menu's supported version range
    fun isInvalid(): Boolean = (5082202 < minVersion) || (5082202 > maxVersion)


    val isActivity: Boolean get() {
        return activity
    }

    /**
     * JvmOverloads also gives Java callers a form without arguments that passes a null page id.
     */
    @JvmOverloads
    fun getFragment(pageId: String? = null): Fragment {
        try {
            val bundle = Bundle()
            bundle.putString("com.obmemex.nowsports.TITLE", title)
            bundle.putString("com.obmemex.nowsports.URL", url)
            bundle.putString("com.obmemex.nowsports.KEYWORD", keyword)
            bundle.putString("com.obmemex.nowsports.PAGE_ID", pageId)
            bundle.putInt("com.obmemex.nowsports.DEFAULT_TAB_INDEX", defaultTabIndex)
            // Needs a no-argument constructor; a missing class goes to the catch below, while
            // other reflection or cast failures reach the caller.
            val fragment = Class.forName(className).newInstance() as Fragment
            fragment.arguments = bundle
            Timber.d("-108, getFragment:%s == %s ~ %s", toString(), minVersion, maxVersion)

            return fragment
        } catch (e: ClassNotFoundException) {
            // Shows the lookup error message in a fallback screen instead of crashing.
            return SimpleFragment.newInstance("-121, " + e.message)!!
        }

    }


    fun startActivity(context: Context, pageId: String?) {
        // Unlike getFragment, a missing class here is not caught and propagates.
        val intent = Intent(context, Class.forName(className))
        intent.putExtra("com.obmemex.nowsports.TITLE", title)
        intent.putExtra("com.obmemex.nowsports.URL", url)
        intent.putExtra("com.obmemex.nowsports.KEYWORD", keyword)
        intent.putExtra("com.obmemex.nowsports.PAGE_ID", pageId)

        context.startActivity(intent)
    }

    val pId: String get() {
        // Rounds the numeric id down to its hundred, e.g. "1234" gives "1200" and "-150" gives
        // "-200"; a non-numeric id throws NumberFormatException.
        return (Math.floor(id.toInt() / 100.0) * 100).toInt().toString()
    }
}
