/*
 * Wraps Glide behind a small fluent builder and decides when to wipe Glide's image caches. with()
 * returns a Creator; load() picks the source, error() sets the error drawable, and into() builds
 * the request options and starts the load. clearAllCache() compares dates held in Settings and,
 * when a clear is due, empties the disk and memory caches and records the new clear date.
 */
package com.obmemex.nowsports.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import euro.pccw.view.NowSports
import euro.pccw.view.R
import java.util.Date
import timber.log.Timber

object ImageLoader {
    @JvmStatic
    fun with(context: Context?): Creator {
        return Creator(context)
    }

    class Creator {
        private val context: Context?
        private var url: String? = null
        private var resourceId = 0
        private var errorResId = 0
        /**
         * Shown while loading; error() also overwrites it, so one error() call sets both the
         * placeholder and the error drawable to the same resource.
         */
        private var placeholder = R.drawable.sports_default
        constructor(context: Context?) {
            this.context = context
        }

        fun load(url: String?): Creator {
            Timber.d("-35, load:%s", url)
            this.url = url
            return this
        }

        fun load(resourceId: Int): Creator {
            this.resourceId = resourceId
            return this
        }

        fun error(errorResId: Int): Creator {
            placeholder = errorResId
            this.errorResId = errorResId
            return this
        }

        @JvmOverloads
        fun into(imageView: ImageView?, noCache: Boolean = false) {
            var sharedOptions = RequestOptions()
            // noCache bypasses both Glide caches, so the image is fetched again each time.
            if (noCache) {
                sharedOptions = RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            }

            if (placeholder != 0) {
                sharedOptions.placeholder(placeholder)
            }

            if (errorResId != 0) {
                sharedOptions.error(errorResId)
            }

            // Source priority: a non-null url wins, then a non-zero resource id, else the default
            // sports drawable; a null context falls back to the application context.
            val builder: RequestBuilder<Drawable> =
                if (url != null) {
                    Glide.with(context ?:NowSports.getAppContext()!!).load(url)
                }
                else if (resourceId != 0) {
                    Glide.with(context ?:NowSports.getAppContext()!!).load(resourceId)
                }
                else {
                    Glide.with(context ?:NowSports.getAppContext()!!).load(R.drawable.sports_default)
                }

            // With no ImageView the request is built but never started.
            if (imageView != null) {
                builder.apply(sharedOptions).dontAnimate().into(imageView)
            }
        }
    }

    fun clearAllCache() {
        val sharedPref = Settings.getInstance(NowSports.getAppContext())
        val fullUrl = sharedPref.appConfig.clear_image_cache_date
        val clearImageCacheLastDate = sharedPref.getLastClearImageCacheDate()

        val fullUrlDate = Tools.stringToDate(fullUrl, "yyyy-MM-dd")
        val clearImageCacheLastDateStr = Tools.stringToDate(clearImageCacheLastDate, "yyyy-MM-dd")

        // A clear is due when the configured clear date is today and no clear has happened today
        // yet, or when Tools.differentDays puts the last clear 7 or more days back. Example: a
        // configured date of today and a last clear yesterday trigger a clear now; a second call
        // later today takes neither branch.
        if (Tools.differentDays(fullUrlDate, Date()) == 0
            && Tools.differentDays(clearImageCacheLastDateStr, Date()) != 0
        ) {
            performClearAllCache(sharedPref)
        } else if (Tools.differentDays(clearImageCacheLastDateStr, Date()) >= 7) {
            performClearAllCache(sharedPref)
        }
    }

    private fun performClearAllCache(sharedPref: Settings) {
        clearImageDiskCache(NowSports.getAppContext())
        clearImageMemoryCache(NowSports.getAppContext())
        sharedPref.saveLastClearImageCacheDate()
    }

    private fun clearImageDiskCache(context: Context?) {
        try {
            // Glide does not allow clearing the disk cache on the main thread, so on that thread
            // the work moves to a new thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread(Runnable {
                    Glide.get(
                        context!!
                    ).clearDiskCache()
                }).start()
            } else {
                Glide.get(context!!).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearImageMemoryCache(context: Context?) {
        try {
            // Glide requires clearMemory on the main thread, so a call from any other thread
            // leaves the memory cache as it is.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context!!).clearMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
