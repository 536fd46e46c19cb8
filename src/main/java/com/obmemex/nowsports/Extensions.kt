package com.obmemex.nowsports

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView

import com.obmemex.nowsports.data.model.core.AppConfig
import com.obmemex.nowsports.data.network.SportsApiServices
import com.obmemex.nowsports.util.Settings

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

/**
 * The user's settings, on the app's default preferences.
 */
fun getAppSettings(): Settings = Settings.instance

val appSettings: Settings
    @JvmName("appSettings") get() = getAppSettings()

/**
 * The app config last stored by the splash screen. Read from the settings on every call, so it
 * throws until a config has been stored.
 */
fun getAppConfig(): AppConfig = getAppSettings().getAppConfig()

val appConfig: AppConfig
    @JvmName("appConfig") get() = getAppConfig()

/**
 * Built on first use against the config's base_url, so the config must be stored by then.
 */
val sportsApi: SportsApiServices by lazy {
    Retrofit.Builder()
        .baseUrl(getAppConfig().base_url)
        .client(OkHttpClient.Builder().build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SportsApiServices::class.java)
}

/**
 * dp to px, e.g. 100 dp is 300 px at density 3.
 */
fun getDp(dp: Int): Int = dp.toFloat().getDp().toInt()

@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

fun Float.getDp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * dp to px as a Float, e.g. 30f is 60f at density 2.
 */
fun getPx(dp: Float): Float = dp.getDp()

/**
 * Height of the screen in px.
 */
val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

/**
 * The item at index, or null when the list is null or the index is out of range.
 */
fun <T> getItem(list: List<T>?, index: Int): T? = list?.getOrNull(index)

@JvmName("getItemOf")
fun <T> List<T>.getItem(index: Int): T? = getOrNull(index)

/**
 * Subscribes on the io scheduler and delivers on the main thread. The returned Disposable stops
 * the subscription.
 */
fun <T> execute(
    observable: Observable<T>,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { Timber.w(it, "execute:%s", it.message) },
    onComplete: () -> Unit = {}
): Disposable {
    return observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { onSuccess(it) }, Consumer { onError(it) }, Action { onComplete() })
}

@JvmName("executeObservable")
fun <T> Observable<T>.execute(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { Timber.w(it, "execute:%s", it.message) },
    onComplete: () -> Unit = {}
): Disposable = execute(this, onSuccess, onError, onComplete)

/**
 * Full screen: hides the status and navigation bars; a swipe from the edge shows them for a while.
 */
fun hideSystemUi(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

fun showSystemUi(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        .show(WindowInsetsCompat.Type.systemBars())
}

/**
 * Turns the screen to orientation. With lock the screen stays there; without it, it may still
 * turn upside down with the sensor (landscape and portrait become their sensor forms).
 */
fun setRequestedOrientation(activity: Activity, orientation: Int, lock: Boolean) {
    activity.requestedOrientation = if (lock) orientation else when (orientation) {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else -> orientation
    }
}

@JvmName("activitySetRequestedOrientation")
fun Activity.setRequestedOrientation(orientation: Int, lock: Boolean) =
    setRequestedOrientation(this, orientation, lock)

fun Context.makeText(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/**
 * Decodes the image file at path, sampled down by a power of two while it stays at least
 * maxWidth x maxHeight. Null when the file cannot be decoded.
 */
fun compressBySampleSize(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    var sampleSize = 1
    while (options.outWidth / (sampleSize * 2) >= maxWidth
        && options.outHeight / (sampleSize * 2) >= maxHeight) {
        sampleSize *= 2
    }
    options.inSampleSize = sampleSize
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeFile(path, options)
}

/**
 * Calls onScrollEnd whenever a downward scroll reaches the end of the list.
 */
fun RecyclerView.addOnScrollEndListener(onScrollEnd: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                onScrollEnd()
            }
        }
    })
}

/**
 * Counts the home-screen widgets of one kind under key (read by EasyTracker): one more when
 * added, one less when removed.
 */
fun updateAppWidgetCount(key: String, added: Boolean = false) {
    val count = getAppSettings().getInt(key, 0)
    getAppSettings().setValue(key, if (added) count + 1 else count - 1)
}
