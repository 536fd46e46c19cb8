/*
 * Hosts one Ad Manager banner at a time inside an inflated container. load builds a new banner for
 * an AdItem's unit id and sizes and requests it through AdPublisher.adRequest, which uses
 * customTargeting. It then destroys the previous banner and swaps the new one in. The ad listener
 * hides the label and padding until a load succeeds and hides them again on failure. Banner layout
 * changes are debounced by 100 ms and then forwarded to adControlListener on the main thread.
 * destroy disposes pending timers and the banner.
 */
package com.obmemex.nowsports.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import euro.pccw.view.R
import euro.pccw.view.databinding.AdcontrolViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AdControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdPublisher, View.OnLayoutChangeListener {

    private val binding: AdcontrolViewBinding =
        AdcontrolViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var adView: AdManagerAdView? = null
    var adControlListener: AdControlListener? = null
    private var adItem: AdItem? = null
    override val unitId: String?
        get() = adView?.adUnitId
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read inside adRequest when load runs, so it must be set before load to affect that request.
     */
    override var customTargeting: String? = null
    fun load(adItem: AdItem) {
        this.adItem = adItem
        val adView1 = AdManagerAdView(context)
        adView1.adUnitId = adItem.unitId
        adView1.setAdSizes(*adItem.adType.getAdSizes())
        adView1.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                adFailedToLoad(adError.code)
                setVisible(GONE)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                setVisible(VISIBLE)
                Timber.d("-54, onAdLoaded:%s", adView1.adUnitId)
            }
        }
        // The listener is attached before the request starts, so the first layout of the loaded ad
        // is caught.
        adView1.addOnLayoutChangeListener(this)
        adView1.loadAd(adRequest())
        // Detaching the old banner first stops its layout changes from scheduling callbacks after
        // it is replaced and destroyed.
        adView?.removeOnLayoutChangeListener(this)
        adView?.destroy()
        adView = adView1
        binding.adContainer?.let {
            it.removeAllViews()
            it.addView(adView1)
        }
        Timber.d("-63, load:%s", unitId)
    }


    private fun setVisible(visible: Int) {
        binding.adText?.visibility = visible
        binding.paddingView?.visibility = visible
    }


    /**
     * The label and padding start hidden, so nothing shows until onAdLoaded. binding is declared
     * above, so it is already inflated here.
     */
    init {
        setVisible(GONE)
    }

    /**
     * Once disposed, the CompositeDisposable disposes anything added later at once, so later
     * layout changes never reach the listener.
     */
    fun destroy() {
        compositeDisposable.dispose()
        adView?.destroy()
        removeAllViews()
    }

    /**
     * Removes the child views only; the banner is not destroyed and pending timers are not
     * cancelled.
     */
    fun clear() {
        removeAllViews();
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        height: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Clearing cancels any pending timer, so a burst of changes yields one callback. For
        // example, changes at 0 ms and 60 ms produce a single call at about 160 ms.
        compositeDisposable.clear()
        val observable =
            Observable.timer(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The value captured from this layout change is delivered, not a value re-read when the
        // timer fires.
        compositeDisposable.add(observable.subscribe({ aLong: Long? ->
            adControlListener?.onLayoutChange(
                height
            )
        }) { throwable: Throwable -> Timber.e(throwable, "-113 , onLayoutChange : %s", throwable.message) })
    }

}
