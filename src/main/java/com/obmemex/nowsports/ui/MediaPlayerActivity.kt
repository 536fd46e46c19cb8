/*
 * Plays one video-on-demand item or the live stream, chosen by the REFER intent extra, and offers
 * the rest of a passed-in list as an up-next strip with a five-second countdown. onCreate reads
 * the extras and may show a two-second guideline image first. startVideo then asks the view model
 * for a playback URL, and successCallBack turns the Checkout result into a DrmPlayerFragment in
 * the container. When showPlayerList(true) is called, prepareNextVideo highlights the next entry,
 * counts down and plays it. Layout follows orientation and fold state, which the hinge sensor and
 * WindowInfoTracker both feed through setVideoSize into onConfigurationChanged.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo

import com.obmemex.nowsports.appConfig
import com.obmemex.nowsports.screenHeight
import com.obmemex.nowsports.getDp
import com.obmemex.nowsports.getItem
import com.obmemex.nowsports.execute
import com.obmemex.nowsports.hideSystemUi
import com.obmemex.nowsports.showSystemUi
import com.obmemex.nowsports.makeText
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.banner.getCustomTargeting
import com.obmemex.nowsports.base.BaseMvvmActivity
import com.obmemex.nowsports.base.SingleViewAdapter
import com.obmemex.nowsports.base.SingleViewHolder
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.data.model.video.Checkout
import com.obmemex.nowsports.data.model.video.LiveItem
import com.obmemex.nowsports.data.model.video.VideoDrm
import com.obmemex.nowsports.data.model.video.VideoItem
import com.obmemex.nowsports.fragment.player.DrmPlayerFragment
import com.obmemex.nowsports.fragment.player.PlayerListener
import com.obmemex.nowsports.mvvm.viewmodel.MediaPlayerViewModel
import com.obmemex.nowsports.util.DeeplinkState
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.NMAFHelper
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper
import com.obmemex.nowsports.util.UserDialog

import euro.pccw.view.NowSports
import euro.pccw.view.R
import euro.pccw.view.databinding.ActivityMediaPlayerBinding

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class MediaPlayerActivity : BaseMvvmActivity<MediaPlayerViewModel>(), PlayerListener {
    /**
     * Set in onCreate and nulled in onDestroy, so reading binding before or after that window
     * throws; the progress-bar and toolbar helpers go through _binding and do nothing then.
     */
    private var _binding: ActivityMediaPlayerBinding? = null
    private val binding get() = _binding!!

    /**
     * One container holds both the pre-roll timer and the up-next countdown, so every clear (home
     * button, prepareNextVideo, cancelCountDown, onDestroy) stops whichever of them is pending.
     */
    private val disposables = CompositeDisposable()
    private var videoInfo: VideoInfo? = null
    private var adUnitId: String? = null
    private var searchTag: String? = null
    private var isOneBox: Boolean = false
    /**
     * Up-next list from the intent, empty when no list was passed; with an empty list
     * showPlayerList returns at once and no countdown ever starts.
     */
    private var videoList = arrayListOf<VideoInfo>()
    private val portraitAdapter by lazy { MyAdapter(this) }
    /**
     * Position of the next video to offer: the playing video's list index plus one, so a video not
     * in the list gives -1 + 1 = 0.
     */
    private var videoIndex = 0
    /**
     * Id handed to the player fragment as pId: tvVideoId for DRM videos and deeplink fallbacks,
     * pid otherwise.
     */
    private var videoId = ""
    private var customTargeting: String? = null

    private var mSensorManager: SensorManager? = null
    private var mSensor: Sensor? = null

    internal lateinit var windowLayoutInfoFlow: Flow<WindowLayoutInfo>
    /**
     * True while the fold is treated as flat; in portrait it drops the top and bottom container
     * margin and pads frameLayout by 170dp instead.
     */
    private var mIsFalt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMediaPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These extra keys must match the ones written by the companion start overloads.
        val videoRefer = intent.getStringExtra("com.obmemex.nowsports.REFER")
        videoInfo = intent.getParcelableExtra("com.obmemex.nowsports.VIDEO_ITEM")
        videoList =
            intent.getParcelableArrayListExtra("com.obmemex.nowsports.VIDEO_LIST") ?: arrayListOf()

        // An explicit AD_TAGS extra wins; the start overloads put it even when null, and
        // getStringExtra then returns null, so the video's own targeting is used.
        customTargeting = intent.getStringExtra("com.obmemex.nowsports.AD_TAGS") ?: videoInfo?.getCustomTargeting()
        adUnitId = intent.getStringExtra("com.obmemex.nowsports.AD_UNIT_ID")
        searchTag = intent.getStringExtra("com.obmemex.nowsports.SEARCH_TAG")
        isOneBox = intent.getBooleanExtra("com.obmemex.nowsports.IS_ONE_BOX", false)

        Timber.e("-72, AdControlView:%s", customTargeting)
        Timber.d("-46, onCreate:videoRefer=%s, videoInfo=%s, videoList=%s", videoRefer, videoInfo, videoList)

        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null on devices without a hinge-angle sensor, and onResume then
        // registers nothing.
        mSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE)

        // The lateinit flow must be assigned before observeFold starts collecting it.
        windowLayoutInfoFlow = WindowInfoTracker.getOrCreate(this).windowLayoutInfo(this)
        observeFold()

        // setupActionBar can run onConfigurationChanged, which reads binding, so it must come
        // after setContentView.
        setupActionBar()
        setupRecyclerView()

        NMAFHelper(baseContext) {

        }

        // The guideline image shows only for the two pre-roll ad units and only when the config
        // flag is on; every other case starts playback at once.
        if ((TextUtils.equals(adUnitId, AdItem.WORLD_PREROLL.unitId) || TextUtils.equals(adUnitId, AdItem.EURO_PREROLL.unitId)) && appConfig.is_show_guideline_image) {
            if (appConfig.guideline_image_url.isNotEmpty()) {
                ImageLoader.with(this).load(appConfig.guideline_image_url).into(binding.ivPreRoll)
            }
            // The subscriber acts only on an emitted 0, then hides the image, reveals the player
            // area and starts playback.
            val observable = Tools.startDownCount(2)
            disposables.add(observable.subscribe {
                if (it == 0) {
                    binding.ivPreRoll.visibility = View.GONE
                    binding.coordinatorMedia.visibility = View.VISIBLE
                    startVideo(videoRefer)
                }
            })
        } else {
            binding.ivPreRoll.visibility = View.GONE
            startVideo(videoRefer)
        }
    }

    private fun startVideo(videoRefer: String?) {
        // "VIDEO" comes from the start overloads that take a video and "LIVE" from start(context);
        // any other value, including a missing extra, shows the network error toast and plays
        // nothing.
        when (videoRefer) {
            "VIDEO" -> {
                // A missing VIDEO_ITEM shows the error toast, but the up-next list is still filled
                // below.
                videoInfo?.let { startVideo(it) } ?: run {
                    Timber.d("-55, onCreate:%s", videoInfo)
                    showNetworkErrorToast()
                }
                Timber.d("-77, onCreate:%s", videoList)
                portraitAdapter.items.addAll(videoList)
            }
            "LIVE" -> {
                startLive()
            }
            else -> {
                Timber.e("-59, onCreate:%s", videoRefer)
                showNetworkErrorToast()
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Clearing first stops a pending pre-roll or countdown from starting a video after
        // leaving; super's result is still returned, so the item is not marked consumed here.
        if (item.itemId == android.R.id.home) {
            disposables.clear()
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In portrait and not flat, a third of the screen height is padded above and below the
        // player: screenHeight 2400 gives 800 top and 800 bottom.
        val margin = if (mIsFalt)  0 else screenHeight/3
        Timber.d("-112, onConfigurationChanged:%s/%s", margin, screenHeight)
        // The adapter's view type is the orientation, so a full refresh rebinds each row with the
        // layout for the new orientation.
        portraitAdapter.orientation = newConfig.orientation
        portraitAdapter.notifyDataSetChanged()
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.container.setPadding(0, 0, 0, 0)
            binding.frameLayout.setPadding(0, 0, 0, 0)
            binding.recyclerView.setPadding(0, getDp(100), 0, 0)
            // Landscape gives frameLayout 1.2 times a third of the screen height, centred: 2400 /
            // 3 = 800, then 800 * 1.2 = 960.
            updateLayoutParams(screenHeight/3, false)
            // The cover follows the list's visibility only in landscape, the same rule
            // showPlayerList applies.
            binding.coverLayout.visibility = if (binding.frameLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            hideSystemUi(this)
        } else {
            binding.container.setPadding(0, margin, 0, margin)
            // When flat, the list area is pushed down 170dp in place of the container margins
            // dropped above.
            if (mIsFalt) binding.frameLayout.setPadding(0, getDp(170), 0, 0)
            binding.recyclerView.setPadding(0, 0, 0, 0)
            updateLayoutParams(screenHeight/3, true)
            binding.coverLayout.visibility = View.GONE
            showSystemUi(this)
        }
    }

    override fun setupActionBar() {
        // On displays Tools.isFoldDisplay reports as foldable, no initial layout is applied here;
        // it comes later through setVideoSize when a fold state arrives, or through a real
        // configuration change.
        if (!Tools.isFoldDisplay(NowSports.getAppContext())) {
            val configuration = resources.configuration
            onConfigurationChanged(configuration)
        }

        _binding?.toolbar?.let {
            it.title = ""
            setSupportActionBar(it)
            // Enable the Up button
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun showToolbar(isShow: Boolean) {
        _binding?.toolbar?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = portraitAdapter
        // Lifting a finger anywhere on the list cancels the countdown; returning false leaves
        // scrolling and clicks to the RecyclerView.
        binding.recyclerView.setOnTouchListener { v, event ->
            Timber.e("-161 , setupRecyclerView : %s", 11111)
            if (event.action == MotionEvent.ACTION_UP) {
                cancelCountDown()
            }
            return@setOnTouchListener false
        }
    }

    private fun prepareNextVideo() {
        // Wraps after the last video: with three items, playing index 2 sets videoIndex to 3,
        // which resets to 0.
        if (videoIndex >= videoList.size) videoIndex = 0 // Loop back to the first video
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // In landscape the list is horizontal and the target row is offset from the start
            // edge: screenHeight 1080 and getDp(200) of 600 give (1080 - 600) / 2 = 240.
            val offsetY = if (isPortrait()) 0 else (screenHeight - getDp(200))/2
            layoutManager.scrollToPositionWithOffset(videoIndex, offsetY)
        }
        // The button text and the highlighted row both start at 5, matching the local countdown.
        binding.counterText.text = "5"
        binding.nextButton.visibility = View.VISIBLE
        portraitAdapter.currentIndex = videoIndex
        portraitAdapter.currentTime = 5
        portraitAdapter.notifyDataSetChanged()
        var countdown = 5

        // Five one-second timers run back to back, then the stream completes; each tick lowers
        // countdown, so the display reads 4, 3, 2, 1, 0.
        val observable = Observable.timer(1, TimeUnit.SECONDS)
            .repeat(5)
        val disposable = execute(observable, {
            Timber.d("-172, prepareNextVideo:%s == %s", it, countdown)
            countdown--
            binding.counterText.text = countdown.toString()
            portraitAdapter.currentTime = countdown
            portraitAdapter.notifyDataSetChanged()
        }, {
            Timber.d("-169, prepareNextVideo:%s", 1)
        }, {
            // After the ticks, the list is hidden and the entry at videoIndex is played; nothing
            // plays if getItem yields no item.
            showPlayerList(false)
            getItem(videoList, videoIndex)?.let {
                startVideo(it)
            }
            Timber.d("-184, prepareNextVideo:%s", "GOOO")
        })
        // Clearing before adding keeps at most one countdown alive and also drops a pre-roll timer
        // that is still pending.
        disposables.clear()
        disposables.add(disposable)
    }

    private fun cancelCountDown() {
        binding.nextButton.visibility = View.GONE
        // A currentIndex of -1 means no row shows the counter; only the row that showed it is
        // refreshed, and the guard skips this when an earlier cancel already left -1.
        val tmpIndex = portraitAdapter.currentIndex
        portraitAdapter.currentIndex = -1
        if (tmpIndex >= 0) {
            Timber.d("-215 , cancelCountDown : %s", tmpIndex)
            portraitAdapter.notifyItemChanged(tmpIndex)
        }
        disposables.clear()
    }

    private fun startVideo(videoInfo: VideoInfo) {
        Timber.d("-205 , startVideo : %s", videoInfo)
        // The player's title (startDrmPlayer) names the video now playing, also after up-next.
        this.videoInfo = videoInfo
        // Any running countdown is stopped and the up-next list hidden before the new video loads.
        cancelCountDown()
        showProgressBar()
        showPlayerList(false)
        // startImaPlayer hides the progress bar and runs the block at once, so the bar shown just
        // above is hidden again straight away; successCallBack hides it too.
        startImaPlayer() {
            // indexOf compares with VideoInfo.equals; a video not in the list yields 0 here.
            videoIndex = videoList.indexOf(videoInfo).plus(1)
            // DRM videos load by tvVideoId through loadSptVodURL, others by pid through
            // loadSportsVideo; both results go to successCallBack.
            if (videoInfo.hasDrm) {
                videoId = videoInfo.tvVideoId
                viewModel.loadSptVodURL(videoInfo.tvVideoId) {
                    onSuccess {
                        successCallBack(it)
                    }
                    onError { e, _ ->
                        showNetworkErrorToast()
                    }
                }
                Timber.e("-70, startVideo:%s", videoInfo.tvVideoId)
            } else {
                videoId = videoInfo.pid
                viewModel.loadSportsVideo(videoInfo.pid) {
                    onSuccess {
                        successCallBack(it)
                    }
                    onError { e, _ ->
                        showNetworkErrorToast()
                    }
                }
                Timber.d("-81, startVideo:%s", videoInfo.pid)
            }

            // equals on a nullable String returns false for null, so a missing search tag falls
            // through to the default screen names.
            if (searchTag.equals("europeanChampionshipSearchTags"))
                TrackerHelper.sendView("EURO2024_Video_Content".format("Video_Content"), videoInfo.videoDescChi, "Video")

            // For the world pre-roll unit, two search tags get their own screen names; every other
            // case uses Video_Content plus tvVideoId, with _onebox added only when the tvVideoId
            // start overload set IS_ONE_BOX.
            if (adUnitId.equals(AdItem.WORLD_PREROLL.unitId)) {
                if (searchTag.equals("wccolumnSearchTags"))
                    TrackerHelper.sendView("\u53e3\u6c34\u64c2\u53f0_Video_Content", videoInfo.videoDescChi, "Video")
                else if (searchTag.equals("worldcup2026SearchTags"))
                    TrackerHelper.sendView("WorldCup2026_%s".format("Video_Content"), videoInfo.videoDescChi, "Video")
                else
                    if (isOneBox)
                        TrackerHelper.sendView("Video_Content_" + videoInfo.tvVideoId + "_onebox", videoInfo.videoDescChi, "Video")
                    else
                        TrackerHelper.sendView("Video_Content_" + videoInfo.tvVideoId, videoInfo.videoDescChi, "Video")
            } else {
                if (isOneBox)
                    TrackerHelper.sendView("Video_Content_" + videoInfo.tvVideoId + "_onebox", videoInfo.videoDescChi, "Video")
                else
                    TrackerHelper.sendView("Video_Content_" + videoInfo.tvVideoId, videoInfo.videoDescChi, "Video")
            }
        }
    }

    private fun startLive() {
        // A live result reaches successCallBack as a LiveItem and keeps startDrmPlayer's default
        // pId.
        viewModel.loadLiveURL {
            onSuccess {
                successCallBack(it)
            }
            onError { e, _ ->
                showNetworkErrorToast()
            }
        }
        TrackerHelper.sendView("Now630")
    }

    /**
     * Portrait pins the player area to the bottom at the given height with a vertical list;
     * landscape centres it at 1.2 times the height with a horizontal list and hides the "next"
     * title.
     */
    private fun updateLayoutParams(height: Int, isPortrait: Boolean) {
        binding.frameLayout.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            if (isPortrait) {
                this.height = height
                gravity = Gravity.BOTTOM
            } else {
                this.height = (height * 1.2).toInt()
                gravity = Gravity.CENTER
            }
        }
        if (isPortrait) {
            binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.nextTitle.visibility = if (isPortrait) View.VISIBLE else View.GONE
    }

    private fun isPortrait() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun showPlayerList(visible: Boolean) {
        // Without a list there is no up-next UI, so both showing and hiding are skipped.
        if (videoList.size == 0) {
            return
        }
        Timber.d("-186, showPlayerList:%s", visible)
        binding.coverLayout.visibility = if (visible && !isPortrait()) View.VISIBLE else View.GONE
        binding.frameLayout.visibility = if (visible) View.VISIBLE else View.GONE
        // Only showing starts a countdown; hiding just changes visibility, and cancelCountDown is
        // what stops a running countdown.
        if (visible) {
            prepareNextVideo()
        }
    }

    fun showActionBar(visibility: Int) {
        // Only GONE hides the bar; VISIBLE and INVISIBLE both show it.
        if (visibility == View.GONE) {
            supportActionBar?.hide()
        } else {
            supportActionBar?.show()
        }
    }

    private fun successCallBack(result: Checkout) {
        hideProgressBar()
        // A successful result picks the player input by its concrete type; an unknown type shows
        // the network error.
        if (result.isSuccess) {
            when (result) {
                is LiveItem -> {
                    startDrmPlayer(result.adaptiveUrl, result.drmToken)
                }

                is VideoItem -> {
                    // A plain video has one asset, wrapped as a one-element array and given an
                    // empty token.
                    startDrmPlayer(arrayOf(result.asset), "", videoId)
                }

                is VideoDrm -> {
                    startDrmPlayer(result.adaptiveUrl, result.drmToken, videoId)
                }

                else -> {
                    showNetworkErrorToast()
                }
            }
        } else if (result.isFailure) {
            // The World Cup flag is cleared before the fallback fetch, so if that fetch fails too,
            // the next pass takes the other branches instead of fetching again.
            if (DeeplinkState.isWorldCupDeeplink) {
                DeeplinkState.isWorldCupDeeplink = false
                getVideoLatest("worldcup2026SearchTags")
            } else if (DeeplinkState.isDeeplink) {
                showVideoOfflineDialog()
            }
            else {
                // Failure and the neither-success-nor-failure case differ only in this last step:
                // a general video message here, a connection message below.
                baseContext.makeText(R.string.video_general_message)
            }
        } else {
            if (DeeplinkState.isWorldCupDeeplink) {
                DeeplinkState.isWorldCupDeeplink = false
                getVideoLatest("worldcup2026SearchTags")
            } else if (DeeplinkState.isDeeplink) {
                showVideoOfflineDialog()
            } else {
                showNetworkErrorToast()
            }
        }
    }

    private fun showNetworkErrorToast() {
        baseContext.makeText(R.string.connection_fail_message)
    }

    private fun showVideoOfflineDialog() {
        // Clearing the flag first means a failure of the fallback video ends in a toast instead of
        // another dialog.
        DeeplinkState.isDeeplink = false
        UserDialog.with(this)
            .setMessage(R.string.video_offline_message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                getVideoLatest("soccerEnglandSearchTags")
            }.show()
    }

    /**
     * Fetches the first entry (page 1, size 1) for the search tag and plays it through the DRM VOD
     * path; an empty result does nothing and shows no message.
     */
    private fun getVideoLatest(searchTags: String) {
        val params = mutableMapOf<String, String>()
        params["pageNo"] = "1"
        params["pageSize"] = "1"
        params["searchTagsKey"] = searchTags
        viewModel.getSoccerVideoList(params) {
            onSuccess {
                if (it.isNotEmpty()) {
                    // videoId and videoInfo are set here so the player gets the fallback's id and
                    // title.
                    videoId = it[0].tvVideoId
                    videoInfo = it[0]
                    viewModel.loadSptVodURL(it[0].tvVideoId) {
                        onSuccess {
                            successCallBack(it)
                        }
                        onError { e, _ ->
                            showNetworkErrorToast()
                        }
                    }
                }
            }
            onError { e, _ ->
                showNetworkErrorToast()
            }
        }
    }

    private fun startDrmPlayer(adaptive: Array<String>, token: String, pId: String = "630") {
        val t = if (TextUtils.isEmpty(token)) "" else token
        // The description is read from videoInfo inside this block, so it names whatever video is
        // current then; the activity's extras are forwarded to the fragment.
        NMAFHelper(baseContext) {
            val desc = videoInfo?.videoDescChi ?: ""
            replaceFragment(
                DrmPlayerFragment.newInstance(adaptive, t, pId, desc, intent.extras)
            )
        }
    }

    private fun startImaPlayer(block: () -> Unit) {
        hideProgressBar()
        block()
    }

    override fun showProgressBar() {
        _binding?.let {
            it.progressBar?.visibility = View.VISIBLE
        }
    }

    override fun hideProgressBar() {
        _binding?.let {
            it.progressBar?.visibility = View.GONE
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        Timber.d("-132 , replaceFragment : %s", fragment)
        // commitAllowingStateLoss lets a result that arrives after onSaveInstanceState still swap
        // the player, at the risk of the change being lost if the state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    private fun getCurrentFragment() = supportFragmentManager.findFragmentById(R.id.container)

    var enabled = true

    /**
     * Rows use one of two layouts chosen by orientation; the row at currentIndex shows currentTime
     * as its countdown.
     */
    private class MyAdapter(val activity: MediaPlayerActivity): SingleViewAdapter<VideoInfo>() {
        var currentIndex = 0
        var orientation = Configuration.ORIENTATION_PORTRAIT
        var currentTime = 5

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SingleViewHolder<VideoInfo> {
            // Portrait gets the first row layout, and any other orientation value gets the second.
            if (viewType == Configuration.ORIENTATION_PORTRAIT) {
                return MyViewHolder(R.layout.list_player_video_1, parent)
            }
            return MyViewHolder(R.layout.list_player_video_2, parent)
        }

        override fun onBindViewHolder(holder: SingleViewHolder<VideoInfo>, position: Int) {
            val item = items[position]
            if (holder is MyViewHolder) {
                holder.bindData(item)
                // Only the row at currentIndex shows the counter, so -1 hides it on all rows.
                holder.counter.visibility = if (position == currentIndex) View.VISIBLE else View.GONE
                (holder.counter as? TextView)?.text = currentTime.toString()
                // Tapping a row plays it at once; startVideo cancels the countdown.
                holder.setOnClickListener {
                    activity.startVideo(item)
                    Timber.d("-393 , onBindViewHolder : %s", item)
                }
                // Any action other than ACTION_UP, such as a press or move, cancels the countdown;
                // returning false lets the click listener still fire.
                holder.itemView.setOnTouchListener { v, event ->
                    if (event.action != MotionEvent.ACTION_UP) {
                        activity.cancelCountDown()
                    }
                    return@setOnTouchListener false
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return orientation
        }
    }

    private var mSensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent?) {
            if (sensorEvent == null) return
            // The hinge angle is in degrees; only 150 to 240 exclusive counts as flat, so 180
            // gives true and 90 or 240 gives false, and every event reapplies the layout.
            val isFolding = sensorEvent.values[0] > 150 && sensorEvent.values[0] < 240
           if (isFolding) {
               setVideoSize(true)
            } else {
               setVideoSize(false)
            }

        }
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * Registered only between onResume and onPause, so hinge events arrive only while the activity
     * is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        mSensorManager?.let { sm ->
            mSensor?.let {
                sm.registerListener(mSensorEventListener, it, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mSensorManager?.unregisterListener(mSensorEventListener)
    }

    private fun observeFold() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Collection runs while the activity is at least STARTED, is cancelled on stop and
            // restarts on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                windowLayoutInfoFlow.collect { newLayoutInfo ->
                    val foldingFeature = newLayoutInfo.displayFeatures
                        .filterIsInstance<FoldingFeature>().firstOrNull()
                    // Layout info without a folding feature leaves mIsFalt and the layout
                    // unchanged.
                    if (foldingFeature != null) {
                        if (isSeparating(foldingFeature)) {
                            setVideoSize(true)
                        } else {
                            setVideoSize(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * A fold change need not come with a configuration change, so the current configuration is
     * pushed through onConfigurationChanged to redo the layout.
     */
    fun setVideoSize(isFlat: Boolean) {
        mIsFalt = isFlat
        val configuration = resources.configuration
        onConfigurationChanged(configuration)
    }

    /**
     * Counts as flat only when the fold is fully FLAT and also separates the display.
     */
    internal fun isSeparating(foldFeature: FoldingFeature?) =
        foldFeature != null &&
                foldFeature.state == FoldingFeature.State.FLAT &&
                foldFeature.isSeparating

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the timers here stops their callbacks from reading binding after it is nulled.
        disposables.clear()
        _binding = null
    }

    companion object {
        /**
         * Opens the live stream: REFER "LIVE" and no video or list, so the up-next strip never
         * shows.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.REFER", "LIVE")
            context.startActivity(intent)
        }

        /**
         * Plays a video with an up-next list and optional ad tags, but no ad unit, so the pre-roll
         * image is skipped.
         */
        fun start(context: Context, videoInfo: VideoInfo, list: List<VideoInfo>, tags: String? = null) {
            Timber.d("-237, start:%s", videoInfo)
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.VIDEO_ITEM", videoInfo)
            intent.putParcelableArrayListExtra("com.obmemex.nowsports.VIDEO_LIST", ArrayList(list))
            intent.putExtra("com.obmemex.nowsports.AD_TAGS", tags)
            intent.putExtra("com.obmemex.nowsports.REFER", "VIDEO")
            context.startActivity(intent)
        }

        /**
         * Adds the ad unit, which can enable the pre-roll image and picks the analytics screen
         * name, and the search tag used for that name.
         */
        fun start(context: Context, videoInfo: VideoInfo, list: List<VideoInfo>, tags: String? = null, adUnitId: String, searchTag: String = "") {
            Timber.d("-237, start:%s", videoInfo)
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.VIDEO_ITEM", videoInfo)
            intent.putParcelableArrayListExtra("com.obmemex.nowsports.VIDEO_LIST", ArrayList(list))
            intent.putExtra("com.obmemex.nowsports.AD_TAGS", tags)
            intent.putExtra("com.obmemex.nowsports.REFER", "VIDEO")
            intent.putExtra("com.obmemex.nowsports.AD_UNIT_ID", adUnitId)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            context.startActivity(intent)
        }

        /**
         * Builds a VideoInfo from only a tvVideoId, clears the stored deeplink ids and marks the
         * launch as one-box, which adds _onebox to the analytics name.
         */
        @JvmStatic
        fun start(context: Context, tvVideoId: String, list: List<VideoInfo>, tags: String? = null, adUnitId: String, searchTag: String = "") {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.VIDEO_ITEM", VideoInfo(tvVideoId))
            DeeplinkState.tvVideoId = ""
            DeeplinkState.wcTvVideoId = ""
            intent.putParcelableArrayListExtra("com.obmemex.nowsports.VIDEO_LIST", ArrayList(list))
            intent.putExtra("com.obmemex.nowsports.AD_TAGS", tags)
            intent.putExtra("com.obmemex.nowsports.REFER", "VIDEO")
            intent.putExtra("com.obmemex.nowsports.AD_UNIT_ID", adUnitId)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            intent.putExtra("com.obmemex.nowsports.IS_ONE_BOX", true)
            context.startActivity(intent)
        }

        /**
         * Builds a VideoInfo from only a pid with no list, so there is no up-next strip.
         */
        @JvmStatic
        fun start(context: Context, pid: String) {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.VIDEO_ITEM", VideoInfo(pid))
            intent.putExtra("com.obmemex.nowsports.REFER", "VIDEO")
            context.startActivity(intent)
        }
    }

    /**
     * Binds a poster, title and relative-date text for one list row; the counter view is shown or
     * hidden by the adapter.
     */
    private class MyViewHolder(@LayoutRes layout: Int, parent: ViewGroup) :
        SingleViewHolder<VideoInfo>(layout, parent) {

        val poster = itemView.findViewById<ImageView>(R.id.poster)
        val title = itemView.findViewById<TextView>(com.facebook.R.id.title)
        val description = itemView.findViewById<TextView>(R.id.description)
        val counter = itemView.findViewById<View>(R.id.counter)

        override fun bindData(item: VideoInfo) {
            ImageLoader.with(itemView.context).load(item.videoImageFile1Url).into(poster)
            title.text = item.videoDescChi.toString()
            description.text = item.dateDiffString.toString()
        }
    }
}
