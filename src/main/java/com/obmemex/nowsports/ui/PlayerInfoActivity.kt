/*
 * Shows one player's page: a header image and details header, related news and ads, all driven by
 * the CustomInfo passed in the intent. onCreate builds the adapter and list and reads the
 * CustomInfo. loadDataFromUrl then finds the player's team in the stored player list before asking
 * TeamInfoViewModel for the player details and the news. Both results arrive by callback into
 * PlayerInfoAdapter, which keeps the details apart from the news, so either may come first. The
 * list's bottom padding follows the bottom ad's height, set both from the ad view's listener and
 * from AdEvent.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obmemex.nowsports.banner.AdControlListener
import com.obmemex.nowsports.banner.AdControlView
import com.obmemex.nowsports.banner.AdEvent
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseMvvmActivity
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.PlayerInfo
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

import org.greenrobot.eventbus.Subscribe

class PlayerInfoActivity: BaseMvvmActivity<TeamInfoViewModel>() {

    private lateinit var adapter: PlayerInfoAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var adControlView: AdControlView

    private var playerId: String? = null
    /**
     * Filled only when loadDataFromUrl finds this player in the stored list as a PlayerInfo;
     * otherwise it stays null and is sent to the view model as an empty string.
     */
    private var teamId: String? = null

    private lateinit var mCustomInfo: CustomInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_info2)
        adapter = PlayerInfoAdapter()
        // Registers the row kinds that the adapter's onCreateViewHolder maps: type 3 is the
        // details header and 31 an in-list ad cell tied to PLAYER_1ST_CELL.
        adapter.addViewType(3)
        adapter.addViewType(2, 31, AdItem.PLAYER_1ST_CELL)

        adControlView = findViewById(R.id.adControlView)

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        // start must be given a non-null CustomInfo under this key, since the !! throws otherwise;
        // initView, setupActionBar and onResume all read it.
        mCustomInfo = intent.getParcelableExtra("com.obmemex.nowsports.CUSTOM_INFO")!!
        playerId = mCustomInfo.playerId

        initView()
        setupActionBar(mCustomInfo.name)

        loadDataFromUrl()

    }

    override fun onResume() {
        super.onResume()

        TrackerHelper.sendView(String.format("Custom_%s", "球員新聞"), mCustomInfo.name, null)
        // Set again on each resume, the listener pads the list's bottom by the ad view's reported
        // height, so the last rows can scroll clear of the ad.
        adControlView.adControlListener = object : AdControlListener {
            override fun onLayoutChange(height: Int) {
                recyclerView.setPadding(0, 0, 0, height)
            }
        }

        adControlView.load(AdItem.PLAYER_BOTTOM)

    }

    @Subscribe
    fun onAdEvent(event: AdEvent) {
        val height = event.height
        // The height is captured before posting, and the padding is applied 100 ms later on the
        // list's own queue.
        recyclerView.postDelayed({
            recyclerView.setPadding(0, 0, 0, height)
        }, 100)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.favorite, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_bookmark -> {
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        val headerImage = findViewById<ImageView>(R.id.header_image)
        ImageLoader.with(this)
                .load(mCustomInfo.image)
                .error(R.drawable.icon_player)
                .into(headerImage)
    }

    private fun loadDataFromUrl() {
        // Linear scan of every profile for an entry with a matching playerId; the break leaves
        // only the inner loop, so a match in a later profile overwrites teamId. Both requests
        // below run whether or not a team was found.
        val playerList = Settings.getInstance(this).playerList
        if (playerList.isNotEmpty()) {
            for (profile in playerList) {
                for (info in profile.list) {
                    if (info.playerId == playerId) {
                        if (info is PlayerInfo) {
                            teamId = info.teamId
                        }
                        break
                    }
                }
            }
        }

        loadPlayerInfo()
        loadRelatedNews()
    }

    private fun loadPlayerInfo() {
        val viewModel = this.viewModel

        viewModel.getPlayerByPlayerId(playerId ?: "", teamId ?: "") { callback ->
            callback.onSuccess {
                // Only the first element of the returned list is used as this player's details.
                adapter.setPlayerInfo(it[0])

            }

        }
    }

    /**
     * Call server to get news related to the specific player
     */
    private fun loadRelatedNews() {
        // Query for this player's news, capped by a limit of 20 and a dateRange of 365.
        val map: MutableMap<String, String> = ArrayMap()
        map["playerId"] = playerId ?: ""
        map["limit"] = "20"
        map["dateRange"] = "365"

        val viewModel = this.viewModel

        viewModel.getRelatedNewsList(map) {
            onSuccess { list ->
                adapter.setList(list)
            }
            // On failure the adapter is given null rather than keeping any earlier list.
            onError { _, _ ->
                adapter.setList(null)
            }
        }
    }


    override fun onDestroy() {
        // The ad view is released before the base class tears down the activity.
        adControlView.destroy()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun start(context: Context, item: CustomInfo?) {
            val starter = Intent(context, PlayerInfoActivity::class.java)
            starter.putExtra("com.obmemex.nowsports.CUSTOM_INFO", item)
            context.startActivity(starter)
        }

    }

}
