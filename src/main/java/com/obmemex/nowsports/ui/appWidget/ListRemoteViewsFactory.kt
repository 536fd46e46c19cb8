/*
 * Builds the rows of a home-screen match list widget from a fixture list held in the companion
 * object and replaced wholesale by refresh(). Each row shows team names, the score in one of two
 * views chosen by match status, labels from MatchStatus, and both team logos. Logos are downloaded
 * synchronously through Glide, downscaled, and kept in a process-wide map keyed by logo URL, so
 * each URL is fetched once; any failure caches the shared bitmapDefault instead. A tap fills in
 * the whole FixtureItem as a parcelable nested in a wrapped bundle.
 */
package com.obmemex.nowsports.ui.appWidget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import com.obmemex.nowsports.compressBySampleSize
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.getPx
import com.obmemex.nowsports.util.MatchStatus
import euro.pccw.view.R
import java.io.File
import kotlin.jvm.JvmStatic

class ListRemoteViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {

    companion object {
        /**
         * Shared with refresh(). onCreate sets it to an empty list when it is still null.
         */
        @Volatile
        private var mFixtureItemList: MutableList<FixtureItem>? = null
        /**
         * Entries are never removed, and failures are stored as bitmapDefault, so a logo that
         * failed once is not retried in this process. The nullable key lets every item without a
         * logo URL share one entry.
         */
        private val bitmapMap = HashMap<String?, Bitmap>()
        @JvmStatic
        fun refresh(fixtureItemList: List<FixtureItem>?) {
            // Copies the argument; a null argument throws before the old list is replaced.
            mFixtureItemList = ArrayList(fixtureItemList!!)
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        val item = mFixtureItemList!![position]
        val remoteViews = RemoteViews(context.packageName, R.layout.list_item_match_app_widget)
        remoteViews.setTextViewText(R.id.team_name1_match_app_widget, item.team1Name)
        remoteViews.setTextViewText(R.id.team_name2_match_app_widget, item.team2Name)
        // Smaller score text for this league
        if (item.leagueId == "777622002") {
            remoteViews.setTextViewTextSize(R.id.score_current_match_app_widget, TypedValue.COMPLEX_UNIT_DIP, 16f)
            remoteViews.setTextViewTextSize(R.id.score_match_app_widget, TypedValue.COMPLEX_UNIT_DIP, 16f)
        }else{
            remoteViews.setTextViewTextSize(R.id.score_current_match_app_widget, TypedValue.COMPLEX_UNIT_DIP, 18f)
            remoteViews.setTextViewTextSize(R.id.score_match_app_widget, TypedValue.COMPLEX_UNIT_DIP, 18f)
        }
        // Only status 2 shows score_current; every other status shows score_match. Both views get
        // the same score text below, so only their visibility differs.
        if(item.matchStatusId == 2) {
            remoteViews.setViewVisibility(R.id.score_current_match_app_widget, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.score_match_app_widget, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.score_current_match_app_widget, View.GONE)
            remoteViews.setViewVisibility(R.id.score_match_app_widget, View.VISIBLE)
        }
        remoteViews.setTextViewText(R.id.score_current_match_app_widget, item.score)
        remoteViews.setTextViewText(R.id.score_match_app_widget, item.score)
        val extras = Intent()
        val mDelivery = Bundle()
        val mBundle = Bundle()
        // The item sits inside WRAPPED_BUNDLE rather than directly in the extras, so the receiver
        // must unwrap two bundles to reach the FixtureItem.
        mBundle.putParcelable("com.obmemex.nowsports.COLLECTION_VIEW_EXTRA_MATCH", item)
        mDelivery.putBundle("com.obmemex.nowsports.WRAPPED_BUNDLE", mBundle)
        extras.putExtras(mDelivery)
        remoteViews.setOnClickFillInIntent(R.id.ll_item_match_app_widget, extras)


        // Only detailLabel1 and detailLabel2 are read from this object.
        val type = MatchStatus(item, false)
        val strLabel1: String?
        // For this league, show the detail label instead of the league short name
        if ("777622002" == item.leagueId)
            strLabel1 = type.detailLabel1
        else
            strLabel1 = item.leagueShortnameChi
        remoteViews.setTextViewText(R.id.d1_match_app_widget, strLabel1)
        // The l2 row shows only when both detail labels are non-null. For example, a null
        // detailLabel1 hides it even though d2 text was just set.
        if (type.detailLabel2 != null) {
            remoteViews.setTextViewText(R.id.d2_match_app_widget, type.detailLabel2)
            if (type.detailLabel1 != null)
                remoteViews.setViewVisibility(R.id.l2_match_app_widget, View.VISIBLE)
            else
                remoteViews.setViewVisibility(R.id.l2_match_app_widget, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.l2_match_app_widget, View.GONE)
        }

        // The download waits on submit().get(), which is allowed because getViewAt may block. Any
        // exception is caught and leads to the default icon.
        if (bitmapMap[item.team1Logo] == null) {
            var bitmap: File? = null
            try {
                bitmap = Glide.with(context).asFile().load(item.team1Logo).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (bitmap != null) {
                // Decodes the downloaded file, sampled down toward twice getPx(30f) on each side.
                // A null decode also falls back to bitmapDefault.
                bitmapMap[item.team1Logo] = compressBySampleSize(
                        bitmap.path,
                        2 * getPx(30f).toInt(), 2 * getPx(30f).toInt()) ?: bitmapDefault
            } else {
                bitmapMap[item.team1Logo] = bitmapDefault
            }
        }
        if (bitmapMap[item.team1Logo] != null)
            remoteViews.setImageViewBitmap(R.id.team_logo1_match_app_widget, bitmapMap[item.team1Logo])
        // Same download, scaling and fallback as team 1. When both teams share a logo URL, the
        // bitmap cached just above is reused without a second fetch.
        if (bitmapMap[item.team2Logo] == null) {
            var bitmap: File? = null
            try {
                bitmap = Glide.with(context).asFile().load(item.team2Logo).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (bitmap != null) {
                bitmapMap[item.team2Logo] = compressBySampleSize(
                        bitmap.path,
                        2 * getPx(30f).toInt(), 2 * getPx(30f).toInt()) ?: bitmapDefault
            } else {
                bitmapMap[item.team2Logo] = bitmapDefault
            }
        }
        if (bitmapMap[item.team2Logo] != null)
            remoteViews.setImageViewBitmap(R.id.team_logo2_match_app_widget, bitmapMap[item.team2Logo])

        return remoteViews
    }

    private fun initListViewData() {
        // Keeps a list already set by refresh() instead of replacing it.
        if (mFixtureItemList == null) mFixtureItemList = ArrayList()
    }

    override fun onCreate() {
        initListViewData()
    }

    /**
     * Nothing reloads here; getCount and getViewAt read the shared list as it is at call time.
     */
    override fun onDataSetChanged() {
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int {
        // Non-null once onCreate has run or refresh() has been called.
        return mFixtureItemList!!.size
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids equal positions, so they identify rows rather than fixtures.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
