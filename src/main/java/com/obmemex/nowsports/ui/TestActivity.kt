/*
 * Shows a toolbar, a three-page tabbed pager and an options menu item holding a switch, and
 * carries helpers that onCreate does not call. The player helpers build or fetch checkout data,
 * give it to a new DrmPlayerFragment and pass that to replaceFragment, which swaps it into the
 * container view. initializeFramework sets up the shared framework and calls getSportsVideo once
 * the framework reports completion. Coroutine work runs in the activity's own MainScope, and Rx
 * results are delivered on the main thread.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.os.Bundle
import android.view.Menu
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obmemex.nowsports.data.model.video.Checkout
import com.obmemex.nowsports.fragment.SimpleFragment
import com.obmemex.nowsports.fragment.player.DrmPlayerFragment
import com.obmemex.nowsports.sportsApi
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels.GetLiveURLAssetModel
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels.GetLiveURLHLSModel
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels.GetVideoURLBaseOutputModel
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels.NMAFCheckoutDataImpl
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule
import com.obmemex.nowtv.nmaf.core.NMAFFramework
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils
import euro.pccw.view.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Delegating CoroutineScope to MainScope makes the activity itself the scope, so a bare launch
 * call starts work on the main dispatcher.
 */
class TestActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<Toolbar>(R.id.toolbar)?.also {
            it.title = "Now Watch"
            setSupportActionBar(it)
        }
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        findViewById<ViewPager>(R.id.viewPager).apply {
            adapter = sectionsPagerAdapter
        }
        // Binding after the adapter is set lets the tab layout build one tab for each of the
        // adapter's three pages.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.test, menu)
        menu?.also {
            // The query listener is attached only when the item's declared action view is a
            // SearchView; both callbacks log the text and return true, which marks the event as
            // handled.
            it.findItem(R.id.action_switch)?.also { item ->
                item.actionView.takeIf { it is SearchView }?.also { sv ->
                    (sv as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            Timber.d("-89, onQueryTextSubmit:%s", query)
                            return true
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            Timber.d("-93, onQueryTextChange:%s", newText)
                            return true
                        }
                    })
                    Timber.d("-87, onCreateOptionsMenu:%s", sv)
                }

            }
        }
        // Replaces the item's action view with the inflated switch layout, and every checked
        // change of its SwitchCompat is logged.
        menu?.findItem(R.id.action_switch)?.also { item ->
            item.setActionView(R.layout.action_switch)
            item.actionView.findViewById<SwitchCompat>(R.id.switchCompat).apply {
                setOnCheckedChangeListener { buttonView, isChecked ->
                    Timber.d("-85, onCreateOptionsMenu:%s", isChecked)
                }
            }
        }
        // The base implementation returns true, which keeps the menu shown.
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Emits one fixed string, subscribing on the io scheduler and logging it on the main thread;
     * the returned Disposable is not kept.
     */
    private fun test1() {
        Observable.just("xx")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("-64, test1:%s", it)
                }, {
                    Timber.d("-53, test1:%s", it)
                })
    }

    /**
     * Dispatchers.Main posts the launched block instead of running it in place, so the log order
     * is 1, then 3, and only later the checkout or its error, then 4.
     */
    private fun test2() {
        Timber.d("-73, test2:%s", 1)
        launch(Dispatchers.Main) {
            try {
                val checkout = sportsApi.getVideoCheckout("NSPT00010220")
                Timber.d("-76, test2:%s", checkout)
            } catch (e: Exception) {
                Timber.e(e, "-78, test2:%s", e.message)
            }
            Timber.d("-82, test2:%s", 4)
        }
        Timber.d("-85, test2:%s", 3)
    }

    /**
     * isSuccess is checked first, so onSuccess runs whenever it is true, even if isFailure is true
     * as well; a checkout with neither flag set only logs.
     */
    private fun xxx(checkout: Checkout, onSuccess: () -> Unit) {
        when {
            checkout.isSuccess -> {
                onSuccess()
            }
            checkout.isFailure -> {
                Timber.e("-77, test2:%s", 2)
            }
            else -> {
                Timber.e("-78, test2:%s", 3)
            }
        }
    }

    /**
     * Configuration is passed as string key and value pairs together with the two module classes
     * to register.
     */
    private fun initializeFramework() {
        Timber.d("-121 , initializeFramework : %s", 1)
        val framework = NMAFFramework.getSharedInstance()
        val configMap = HashMap<String, String>().apply {
            put("NMAFAVDUInitParam_AppId", "APP_ID_PLACEHOLDER")
            put("NMAFAVDUInitParam_BypassMode", "PROD")
            put("NMAFMPCPARAM_WIDEVINE_LICENSE_URL", "https://drm-license.example/proxyWV")
            put("NMAFNInitParam_ApiPrefix", "https://video-api.example")
            put("NMAFInitParam_BuildType", "SIT")
        }
        framework.initializeFramework(this, configMap, arrayOf(NMAFLanguageUtils::class.java, NMAFBasicCheckout::class.java),
                object : NMAFBaseModule.ResultCallback {
                    // The completion code i is only logged, and getSportsVideo runs before that
                    // log whatever the code is.
                    override fun operationComplete(i: Int) {
                        getSportsVideo()
                        Timber.d("-84 , operationComplete : %s", i)
                    }
                })
    }

    private fun getLive() {
    }

    private fun getSportsVideo() {
    }

    /**
     * Builds VOD checkout data by hand instead of asking the checkout service: a fixed product id,
     * an adaptive HLS list holding only the given url, and the given DRM token.
     */
    private fun startVOD(url: String, token: String) {
        Timber.d("-84, startVOD:%s", url)
        val checkoutData = NMAFCheckoutDataImpl()
        checkoutData.checkoutType = NMAFBasicCheckout.ItemType.Vod
        checkoutData.productId = "201909250896927"
        checkoutData.checkoutResponse = GetVideoURLBaseOutputModel()
        checkoutData.checkoutResponse.asset = GetLiveURLAssetModel()
        checkoutData.checkoutResponse = GetVideoURLBaseOutputModel()
        checkoutData.checkoutResponse.asset = GetLiveURLAssetModel()
        checkoutData.checkoutResponse.asset.hls = GetLiveURLHLSModel()
        checkoutData.checkoutResponse.asset.hls.adaptive = arrayOf(url)
        checkoutData.checkoutResponse.drmToken = token
        val drmPlayerFragment = DrmPlayerFragment()
        drmPlayerFragment.setCheckoutData(checkoutData)
        replaceFragment(drmPlayerFragment)
    }

    /**
     * Same as startVOD, but typed as Live with product id 630.
     */
    private fun startPlayer(url: String, token: String) {
        val checkoutData = NMAFCheckoutDataImpl()
        checkoutData.checkoutType = NMAFBasicCheckout.ItemType.Live
        checkoutData.productId = "630"
        checkoutData.checkoutResponse = GetVideoURLBaseOutputModel()
        checkoutData.checkoutResponse.asset = GetLiveURLAssetModel()
        checkoutData.checkoutResponse.asset.hls = GetLiveURLHLSModel()
        checkoutData.checkoutResponse.asset.hls.adaptive = arrayOf(url)
        checkoutData.checkoutResponse.drmToken = token
        val drmPlayerFragment = DrmPlayerFragment()
        drmPlayerFragment.setCheckoutData(checkoutData)
        replaceFragment(drmPlayerFragment)
    }

    private fun checkout(mPId: String) {
        // The !! throws NullPointerException when no shared checkout instance exists, before any
        // callback can run.
        NMAFBasicCheckout.getSharedInstance()!!.checkout(mPId, NMAFBasicCheckout.ItemType.Vod, null, false, true,
                object : NMAFBasicCheckout.CheckoutCallback {
                    override fun onCheckoutComplete(checkoutData: NMAFBasicCheckout.NMAFCheckoutData) {
                        // Once the activity is finishing, the completed checkout is dropped
                        // instead of shown.
                        if (isFinishing) return
                        val drmPlayerFragment = DrmPlayerFragment()
                        drmPlayerFragment.setCheckoutData(checkoutData)
                        replaceFragment(drmPlayerFragment)
                        Timber.d("-87 , onCheckoutComplete : %s", checkoutData)
                    }

                    override fun onCheckoutFailed(throwable: Throwable) {
                        Timber.e(throwable, "-92 , onCheckoutFailed : %s", 2)
                    }
                })
    }

    private fun replaceFragment(fragment: Fragment) {
        Timber.d("-132 , replaceFragment : %s", fragment)
        // commitAllowingStateLoss lets the swap go through even after the activity's state was
        // saved, where commit would throw IllegalStateException; such a swap can be lost when the
        // state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    // Resumes immediately with a fixed user name.
    suspend fun getUserInfo(): String = suspendCoroutine { continuation ->
        continuation.resume("demo_user")
    }

    fun xxx() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so while
        // it is registered a back press is only logged and does not finish the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.d("-281, handleOnBackPressed:%s", 11)
            }
        })
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed and holds the
     * other pages at STARTED.
     */
    class SectionsPagerAdapter(private val context: Context, fm: FragmentManager)
        : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // Each page gets its own label, for example position 2 gives a SimpleFragment labelled
            // position == 2.
            return SimpleFragment.newInstance("position == $position")
        }

        override fun getCount(): Int {
            // The fixed count of 3 makes positions 0 to 2 the only ones getItem is asked for.
            return 3
        }
    }
}
