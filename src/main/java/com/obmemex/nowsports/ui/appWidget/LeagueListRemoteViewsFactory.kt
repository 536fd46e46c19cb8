/*
 * Serves the rows of a home-screen widget list of league names. The list is held in the companion
 * object, so refreshLeagueList can replace it before or between factory instances, and each
 * instance reads the latest copy. Each row shows one name and carries its position as a click
 * fill-in extra.
 */
package com.obmemex.nowsports.ui.appWidget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import euro.pccw.view.R
import kotlin.jvm.JvmStatic

class LeagueListRemoteViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {

    companion object {
        /**
         * Filled by refreshLeagueList without a factory instance. onCreate creates an empty list
         * only if none exists yet.
         */
        @Volatile
        private var mLeagueItemList: MutableList<String>? = null
        /**
         * Stores a copy, so later changes to the caller's list do not reach the widget.
         */
        @JvmStatic
        fun refreshLeagueList(fixtureItemList: List<String>?) {
            // A null argument throws and leaves the list as it was.
            mLeagueItemList = ArrayList(fixtureItemList!!)
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.list_item_match_widget_league)
        remoteViews.setTextViewText(R.id.text1, mLeagueItemList!![position])
        val extras = Intent()
        val mBundle = Bundle()
        // Only the index is sent, so the receiver must resolve it against the same list order.
        mBundle.putInt("com.obmemex.nowsports.COLLECTION_VIEW_EXTRA_MATCH_LEAGUE_LIST", position)
        extras.putExtras(mBundle)
        remoteViews.setOnClickFillInIntent(R.id.ll_item, extras)
        return remoteViews
    }

    private fun initListViewData() {
        mLeagueItemList = ArrayList()
    }

    override fun onCreate() {
        // Keeps a list already filled by refreshLeagueList instead of replacing it.
        if (mLeagueItemList == null) initListViewData()
    }

    /**
     * Nothing reloads here; getCount and getViewAt read the shared list as it is at call time.
     */
    override fun onDataSetChanged() {
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int {
        return mLeagueItemList!!.size
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids follow positions, not names, so row n keeps the same id whatever name it shows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
