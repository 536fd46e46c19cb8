/*
 * Plays a video and lists related soccer videos below or beside it, switching between a portrait
 * layout and a full-screen landscape layout. The adapter's stored orientation is the shared state:
 * setupConfiguration writes it on resume and on each configuration change, and isPortrait, the
 * screen button and the controller listener read it. In landscape the panel holding the list
 * slides vertically by translationY, moved by swipes on the list and by the player controller
 * showing or hiding. onCreate builds the views, wires the listeners and starts the list request;
 * onDestroy releases the player.
 */
package com.obmemex.nowsports.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerControlView
import com.obmemex.nowsports.execute
import com.obmemex.nowsports.getDp
import com.obmemex.nowsports.hideSystemUi
import com.obmemex.nowsports.setRequestedOrientation
import com.obmemex.nowsports.showSystemUi
import com.obmemex.nowsports.sportsApi
import com.obmemex.nowsports.base.SingleViewAdapter
import com.obmemex.nowsports.base.SingleViewHolder
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.listener.OnSwipeTouchListener
import com.obmemex.nowsports.ui.widget.NowPlayerView
import com.obmemex.nowsports.util.ImageLoader

import euro.pccw.view.R

import timber.log.Timber

class NowPlayerActivity : AppCompatActivity() {

    private val adapter : MyAdapter by lazy { MyAdapter() }
    /**
     * Lazy, so the same instance is attached and detached across orientation changes; it only
     * receives touches while setupConfiguration has set it on the list in landscape.
     */
    private val listener : OnSwipeTouchListener by lazy { 
        OnSwipeTouchListener(baseContext) {
            when (it) {
                "onSwipeTop" -> this.translationY(0f) {
                    findViewById<FrameLayout>(R.id.coverLayout).visibility = View.VISIBLE
                    findViewById<NowPlayerView>(R.id.playerView).hideController()
                }
                "onSwipeBottom" -> this.translationY(300f.getDp()) {
                    findViewById<FrameLayout>(R.id.coverLayout).visibility = View.GONE
                    supportActionBar?.hide()
                }
            } 
        } 
    }

    /**
     * Reads the orientation last stored in the adapter rather than the current Configuration, so
     * it matches whichever layout setupConfiguration last applied.
     */
    private fun isPortrait() : Boolean { return adapter.getOrientation() == Configuration.ORIENTATION_PORTRAIT }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_now_player)

        setupActionBar()
        setupRecyclerView()
        setupEventListener()

        loadData()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the layout matches the orientation the activity is showing,
        // including the first start after onCreate.
        setupConfiguration(resources.configuration)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy so it is freed while the view is still
        // attached.
        findViewById<NowPlayerView>(R.id.playerView).release()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupConfiguration(newConfig)
    }

    private fun setupConfiguration(newConfig: Configuration){
        // Anything other than landscape, including undefined or square, takes the portrait layout.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            showSystemUi(this)
            findViewById<FrameLayout>(R.id.frameLayout).apply {
                translationY = 0f
            }

            // reset recyclerView and components
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.recyclerView).setOnTouchListener(null)
            findViewById<ImageView>(R.id.screenButton).setImageResource(R.drawable.ic_fullscreen_24)

            // reload adapter
            adapter.setOrientation(Configuration.ORIENTATION_PORTRAIT)
            // A full refresh is needed because the view type equals the stored orientation, so
            // every row must be rebuilt with the other layout.
            adapter.notifyDataSetChanged()

            // Portrait puts the controller 700dp above the bottom of its parent.
            setControllerMargins(700.getDp())
        }
        else {
            hideSystemUi(this)
            findViewById<FrameLayout>(R.id.frameLayout).apply {
                val controllerVisible = this@NowPlayerActivity.findViewById<NowPlayerView>(R.id.playerView).isControllerVisible
                // Starts the panel at 200dp if the controller is showing, else 300dp, which are
                // the two rest positions the controller listener checks.
                translationY = (if (controllerVisible) 200f else 300f).getDp()
            }

            // reset recyclerView and components
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.recyclerView).setOnTouchListener(listener)
            findViewById<ImageView>(R.id.screenButton).setImageResource(R.drawable.ic_fullscreen_exit_24)

            // reload adapter
            adapter.setOrientation(Configuration.ORIENTATION_LANDSCAPE)
            adapter.notifyDataSetChanged()

            // Landscape puts the controller 96dp above the bottom of its parent.
            setControllerMargins(96.getDp())
        }
    }

    private fun setControllerMargins(bottomMargins : Int) {
        findViewById<LinearLayout>(R.id.lin_mediaController).apply {
            // The cast only works while the controller's parent is a FrameLayout; any other parent
            // throws ClassCastException.
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(0,0,0, bottomMargins)
            findViewById<LinearLayout>(R.id.lin_mediaController).layoutParams = params
        }
    }

    private fun setupActionBar() {
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.apply {
            title = "視頻"
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true) // show back button
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun setupEventListener() {
        // playerView settup
        findViewById<NowPlayerView>(R.id.playerView).also {
            it.prepare("")
            // Keeps the panel in step with the controller: showing it shows the action bar and
            // moves the panel to 0 in portrait or 200dp in landscape.
            it.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
                Timber.d("-49, onCreate:%s == %s == %s", visibility,
                    findViewById<FrameLayout>(R.id.frameLayout).translationY,
                    10f.getDp()
                )
                when {
                    visibility == View.VISIBLE -> {
                        supportActionBar?.show()
                        findViewById<FrameLayout>(R.id.frameLayout).apply {
                            translationY = if (isPortrait()) 0f else 200f.getDp()
                        }
                    }
                    // On hide, portrait always collapses, but landscape collapses only from the
                    // 200dp rest position, so a panel swiped up to 0 stays put.
                    isPortrait() || findViewById<FrameLayout>(R.id.frameLayout).translationY == 200f.getDp() -> {
                        findViewById<FrameLayout>(R.id.coverLayout).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.frameLayout).apply {
                            translationY = 300f.getDp()
                        }
                        supportActionBar?.hide()
                    }
                }
            })
        }

        findViewById<ImageView>(R.id.screenButton).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Toggles between landscape and portrait according to the layout the adapter last
                // applied.
                if (isPortrait()) {
                    setRequestedOrientation(this@NowPlayerActivity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true)
                } else {
                    setRequestedOrientation(this@NowPlayerActivity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true)
                }
            }
        })
    }

    /**
     * Animates the panel's translationY to value over 200 ms and runs block with the animator only
     * when it ends, not when it is cancelled.
     */
    fun translationY(value: Float, block: (Animator)->Unit){
        ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.frameLayout),"translationY",value).apply {
            duration = 200
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) { }

                override fun onAnimationEnd(animation: Animator?) { block(animation!!) }

                override fun onAnimationCancel(animation: Animator?) { }

                override fun onAnimationStart(animation: Animator?) { }
            })
        }
    }

    fun loadData() {
        // Requests the first page of 10 videos for the given search tag key.
        execute(
            sportsApi.getSoccerVideoList(
                hashMapOf(
                    "pageNo" to "1",
                    "pageSize" to "10",
                    "searchTagsKey" to "soccerAllSearchTags"
                )
            ),
            onSuccess = {
                Timber.d("-80, loadData:%s", it)
                adapter.items.apply {
                    // Clearing before adding replaces the list instead of appending to it on each
                    // load.
                    clear()
                    addAll(it)
                }
                adapter.notifyDataSetChanged()
            },
            onError = {
                Timber.e(it, "-80, loadData failed")
            }
        )
    }

    /**
     * Uses the stored orientation as the view type, so one field picks both the row layout and the
     * value isPortrait reports.
     */
    class MyAdapter : SingleViewAdapter<VideoInfo>() {
        private var _orientation = Configuration.ORIENTATION_PORTRAIT
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder<VideoInfo>{
            // Any view type other than portrait, i.e. landscape, gets the second row layout.
            return if (viewType != Configuration.ORIENTATION_PORTRAIT)
                MyViewHolder(R.layout.list_player_video_2, parent)
            else
                MyViewHolder(R.layout.list_player_video_1, parent)
        }

        override fun getItemViewType(position: Int): Int {
            return _orientation
        }

        fun setOrientation(orientation : Int){
            _orientation = orientation
        }

        fun getOrientation(): Int {
            return _orientation
        }
    }

    /**
     * Looks up the poster, title and description views once, when the holder is created, and
     * bindData fills them for each item.
     */
    private class MyViewHolder(resource : Int, parent : ViewGroup): SingleViewHolder<VideoInfo>(resource, parent) {
        val poster: ImageView = itemView.findViewById(R.id.poster) as ImageView
        val title: TextView = itemView.findViewById(com.facebook.R.id.title) as TextView
        val description: TextView = itemView.findViewById(R.id.description) as TextView

        /**
         * Loads the item's first image URL into the poster and shows its Chinese description and
         * date-difference text as strings.
         */
        override fun bindData(item: VideoInfo) {
            ImageLoader.with(context)
                .load(item.videoImageFile1Url)
                .into(poster)
            title.text = item.videoDescChi.toString()
            description.text = item.dateDiffString.toString()
        }
    }
}
