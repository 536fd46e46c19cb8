/*
 * Shows an expandable list of player or team profiles for editing, inside an action mode that
 * opens as soon as the activity is created. The launch extra picks players or teams. onCreate
 * builds the RecyclerView through an expandable item manager and asks the view model for profiles.
 * The loaded profiles get bookmark flags from Settings before they reach the adapter. The action
 * mode title shows how many of 10 slots are left, and ending the action mode in any way returns
 * RESULT_OK and closes the page.
 */
package com.obmemex.nowsports.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.obmemex.nowsports.adapter.ExpandableAdapter
import com.obmemex.nowsports.base.BaseMvvmActivity
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.Profile
import com.obmemex.nowsports.mvvm.viewmodel.FavouriteViewModel
import com.obmemex.nowsports.util.Settings

import euro.pccw.view.R
import euro.pccw.view.databinding.ActivityCustomBinding

import timber.log.Timber

/**
 * Favourite displays user's favourite teams and players
 */
class FavouriteActivity : BaseMvvmActivity<FavouriteViewModel>(), ActionMode.Callback, SwipeRefreshLayout.OnRefreshListener {

    private var _binding: ActivityCustomBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!
    private var mActionMode: ActionMode? = null
    /**
     * Being lazy, the adapter reads the intent extra through isPlayer only on first use, which is
     * initView during onCreate.
     */
    private val myItemAdapter: ExpandableAdapter by lazy { ExpandableAdapter(this, isPlayer()) }
    private var mMenuDone: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityCustomBinding.inflate(layoutInflater).apply { setContentView(root) }

        initView()
        setupActionBar()
        // Starting the mode calls onCreateActionMode and then onPrepareActionMode, which stores
        // the mode and sets the first title.
        startActionMode(this)
    }

    private fun initView() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        //construct RecyclerViewExpandableItemManager
        val expMgr = RecyclerViewExpandableItemManager(null)
        // The RecyclerView must receive this wrapped adapter, not myItemAdapter, so the manager
        // can handle expanding and collapsing groups.
        val wrappedAdapter = expMgr.createWrappedAdapter(myItemAdapter)

        //setup RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
            adapter = wrappedAdapter
            setHasFixedSize(false)
        }

        expMgr.attachRecyclerView(binding.recyclerView)

        //load data from url
        loadDataFromUrl()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.edit, menu)

        // Stays null until the action mode is created, so updateTitle reaches it only through safe
        // calls.
        mMenuDone = menu.findItem(R.id.action_done)

        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        Timber.d("-68, onPrepareActionMode:%s",1)
        mActionMode = mode
        updateTitle()
        // Returning false tells the framework the menu was not changed.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        Timber.d("-75, onActionItemClicked:%s",2)
        when (item.itemId) {
            R.id.action_done -> {
                //save changes and close this page
                myItemAdapter.saveList()
                mode.finish()
            }
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // This runs whenever the action mode ends, whether by the done item or by closing it. The
        // caller gets RESULT_OK in both cases and the activity finishes.
        setResult(RESULT_OK)
        finish()
    }

    private fun isPlayer(): Boolean {
        val type = getArguments(ARG_TEXT, "PLAYER")
        // Any type other than exactly "PLAYER" shows teams.
        return type == "PLAYER"
    }

    fun getType(): String {
        return if (isPlayer()) {
            "球員"
        } else {
            "球隊"
        }
    }

    fun updateTitle() {
        // With a total of 7, i is 3 and the title offers 3 more of the current type. With a total
        // of 10 or more, the limit message is shown instead.
        val i = 10 - myItemAdapter.total
        if (i > 0) {
            mActionMode?.let { it.title = String.format("尚可添加%s個%s", i, getType()) }
            mMenuDone?.let { it.isVisible = true }
        } else {
            mActionMode?.let { it.title = "已達自訂數量上限" }
            mMenuDone?.let { it.isVisible = true }
        }
    }

    //#region load data

    private fun loadDataFromUrl() {
        if (isPlayer()) {
            // The player and team branches handle results the same way. A failure is only logged
            // and leaves the current list as it was.
            viewModel.getPlayerProfile { request ->
                request.onSuccess {
                    dataLoaded(it)
                }
                request.onError { _, message ->
                    dataFailure(Throwable(message))
                }
            }
        } else {
            viewModel.getTeamProfile { request ->
                request.onSuccess {
                    dataLoaded(it)
                }
                request.onError { _, message ->
                    dataFailure(Throwable(message))
                }
            }
        }
    }

    private fun dataLoaded(data: List<Profile>) {
        //get user's saved data
        val bookmarks = Settings(baseContext).getBookmarkList(isPlayer())

        //create profiles
        val profiles = data.map {
            // Each profile's CustomInfo items are changed in place. The map returns the same
            // Profile objects, now carrying bookmark flags found by equality against the saved
            // list.
            val profile = it
            //check if the CustomInfo is on user's saved list
            it.list.forEach { ci ->
                ci.bookmark = bookmarks.contains(ci)
            }
            profile
        }

        //pass profile list to adapter
        myItemAdapter.setList(profiles)
    }

    private fun dataFailure(th: Throwable) {
        Timber.d(th,"-115, loadDataFromUrl:%s", th)
    }

    //#endregion

    //#region pull to refresh

    override fun onRefresh() {
        loadDataFromUrl()
        // The spinner is cleared as soon as loadDataFromUrl returns, whether or not its callbacks
        // have run yet.
        onComplete()
    }

    fun onComplete() {
        binding.swipeRefreshLayout?.let {
            it.isRefreshing = false
        }
    }

    //#endregion


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding releases the view hierarchy. After this, binding throws.
        _binding = null
    }


    override fun showSplashAd() {
        //no splash ad on this page
    }

    companion object {
        private const val ARG_TEXT = "text"

        @JvmStatic
        fun start(activity: Activity, type: String?) {
            // The caller receives the result in onActivityResult under request code 5001.
            activity.startActivityForResult(Intent(activity, FavouriteActivity::class.java).apply {
                putExtra(ARG_TEXT, type)
            }, 5001)
        }
    }
}
