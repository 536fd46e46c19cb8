/*
 * Builds each row of the widget's news list from a list held in the companion, which NewsAppWidget
 * replaces through refresh after a successful fetch. Each row gets its headline, sport type and
 * age text, plus the article as a fill-in intent that completes the widget's click template.
 * Thumbnails load synchronously through Glide, are scaled down and are cached by URL. getCount and
 * getViewAt both read the shared list, so onCreate or refresh must set it before rows are
 * requested.
 */
package com.obmemex.nowsports.ui.appWidget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import com.obmemex.nowsports.compressBySampleSize
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.getPx
import euro.pccw.view.R
import java.util.ArrayList
import java.util.HashMap

class NewsListRemoteViewsFactory(
    private val context: Context
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * The host calls this on the service's binder thread, so the blocking Glide get is allowed
     * here.
     */
    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.list_item_news_app_widget)
        val sportsNews = mSportsNewsList!![position]
        if (sportsNews.isVideo) {
            rv.setViewVisibility(R.id.button_play_news_widget, View.VISIBLE)
        } else {
            rv.setViewVisibility(R.id.button_play_news_widget, View.GONE)
        }
        rv.setTextViewText(R.id.text1_news_widget, sportsNews.headlineChi)
        rv.setTextViewText(R.id.text2_news_widget, "${sportsNews.sport_type ?: ""} ${sportsNews.dateDiffString}")
        val intent = Intent()
        val bundle = Bundle()
        val bundle2 = Bundle()
        // The article is wrapped in a second bundle under WRAPPED_BUNDLE, the key
        // NewsAppWidget.onReceive reads.
        bundle2.putParcelable(NewsAppWidget.COLLECTION_VIEW_EXTRA, sportsNews)
        bundle.putBundle("com.obmemex.nowsports.WRAPPED_BUNDLE", bundle2)
        // 将Bundle携带数据至Intent
        intent.putExtras(bundle)
        // 设置填充Intent
        rv.setOnClickFillInIntent(R.id.ll_item_news_app_widget, intent)
        if (bitmapMap[sportsNews.thumb] == null) {
            // 优先从缓存中获取图片
            val futureTarget = Glide.with(context)
                .asFile()
                .load(
                    sportsNews.thumb,
                )
                .submit()
            try {
                val imageFile = futureTarget.get()

                // Sampled down to fit getPx(134f) by getPx(99f). If decoding gives null, the
                // default bitmap is cached, so that URL is not fetched again.
                val cbsThumb: Bitmap? = compressBySampleSize(imageFile.path, getPx(134f).toInt(), getPx(99f).toInt())
                bitmapMap[sportsNews.thumb] = cbsThumb ?: newsBitmapDefault
            } catch (e: Exception) {
                // A failed download shows the default image and is tried again on the next load.
                rv.setImageViewBitmap(R.id.image_news_widget, newsBitmapDefault)
            } finally {
                Glide.with(context).clear(futureTarget)
            }
        }
        if (bitmapMap[sportsNews.thumb] != null) {
            rv.setImageViewBitmap(R.id.image_news_widget, bitmapMap[sportsNews.thumb])
        }
        return rv
    }

    override fun onCreate() {
        initListViewData()
    }

    override fun onDataSetChanged() {
        // 该方法调用时机：
        // 1、RemoteViewsFactory第一次被创建的时候调用（接在onCreate方法后面）
        // 2、通过AppWidgetManager调用notifyAppWidgetViewDataChanged(ids, viewId)方法的时候调用
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int {
        return mSportsNewsList!!.size
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * 初始化ListView数据
     */
    private fun initListViewData() {
        // Creates the shared list if needed, keeping any items already passed to refresh.
        if (mSportsNewsList == null) mSportsNewsList = ArrayList()
    }

    companion object {
        @Volatile
        private var mSportsNewsList: MutableList<SportsNews>? = null

        /**
         * Shared by all factory instances for the life of the process, keyed by thumbnail URL.
         */
        private val bitmapMap = HashMap<String, Bitmap?>()

        @JvmStatic
        fun refresh(sportsNewsList: List<SportsNews>?) {
            // Stores a copy, so later changes to the caller's list leave the rows unchanged. The
            // volatile field makes the new list visible to the binder thread.
            mSportsNewsList = ArrayList(sportsNewsList!!)
        }
    }
}
