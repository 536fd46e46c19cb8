/*
 * Shows the pre-match page of a match as tabs that each hold a related-news list for one team.
 * onCreate reads the fixture from its arguments and, for two specific search tags only, asks the
 * view model for local ads and shows those tied to this fixture. Each tab change replaces the
 * child container with a new MyFragment for team1Id or team2Id. That nested fragment queries
 * related news for its team, falls back to placeholder rows when the result is empty or fails, and
 * tracks its view as the home or away side by checking its parent's fixture.
 */
package com.obmemex.nowsports.fragment.match

import android.os.Bundle
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.adapter.NewsListAdapter
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.fragment.LocalADTabsFragment
import com.obmemex.nowsports.fragment.NewsListFragment
import com.obmemex.nowsports.mvvm.viewmodel.MatchDetailViewModel
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import timber.log.Timber

class PreMatchFragment : LocalADTabsFragment() {
    private val viewModel: MatchDetailViewModel by viewModels()

    /**
     * Set by onCreate from this fragment's arguments; the nested MyFragment reads it through its
     * parent fragment.
     */
    private var mFixtureItem: FixtureItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFixtureItem = getParcelable("com.obmemex.nowsports.FIXTURE_ITEM")
        val searchTag = getArguments("com.obmemex.nowsports.SEARCH_TAG", "")
        // Ads load only for these two tags; any other or missing tag skips the request.
        if (TextUtils.equals(searchTag, "worldcup2026SearchTags") ||
            TextUtils.equals(searchTag, "wccolumnSearchTags")
        ) {
            loadLocalAd()
        }
    }

    override fun onTabChanged(tabId: String) {
        // Only the tab id 主隊 maps to team1Id; every other id selects team2Id, and both depend on
        // onCreate having set mFixtureItem.
        val teamId = if ("主隊" == tabId) mFixtureItem!!.team1Id else mFixtureItem!!.team2Id
        childFragmentManager.beginTransaction()
            .replace(R.id.container, MyFragment(teamId))
            .commitAllowingStateLoss()
    }

    private fun loadLocalAd() {
        viewModel.getMatchDetailLocalAd {
            onSuccess {
                for (ad in it) {
                    // Every ad whose matchId equals this fixture's id is passed to showLocalAd, so
                    // several matches mean several calls.
                    if (TextUtils.equals(mFixtureItem!!.fixtureId, ad.matchId)) {
                        showLocalAd(ad)
                    }
                }
            }
        }
    }

    class MyFragment : NewsListFragment {

        private val viewModel: MatchDetailViewModel by viewModels()

        private var teamId: String? = null

        constructor() : super() {
            Timber.d("-71 , MyFragment : %s", 2)
        }

        /**
         * The teamId is also kept in the arguments, so a fragment recreated through the
         * no-argument constructor reads it back from there.
         */
        constructor(teamId: String?) : super() {
            this.teamId = teamId
            arguments = Bundle().apply { putString("com.obmemex.nowsports.TEAM_ID", teamId) }
        }

        override fun getAdapter(): BaseAdapter<*> {
            // Created lazily on first request and reused afterwards, which is why later callbacks
            // can use adapter!!.
            if (adapter == null)
                adapter = NewsListAdapter()
            return adapter!!
        }

        override fun loadDataFromUrl(pageNo: Int) {
            val params = ArrayMap<String, String>()
            // A recreated fragment has teamId null, so it is restored from the arguments on first
            // load; a missing value becomes an empty teamId parameter.
            if (teamId == null) teamId = arguments?.getString("com.obmemex.nowsports.TEAM_ID")
            params["teamId"] = teamId ?: ""
            params["limit"] = "20"
            params["dateRange"] = "365"

            viewModel.getRelatedNewsList(params) {
                onSuccess { list ->
                    if (list.isEmpty()) {
                        // Placeholder rows shown when there is no related news
                        val emptyList = arrayListOf(
                            ViewType(0, 102),
                            ViewType(0, 9001)
                        )
                        adapter!!.setList(emptyList)
                    } else
                        adapter!!.setList(list)
                }
                // A failed request shows the same placeholder rows as an empty result.
                onError { code, message ->
                    val list = arrayListOf(
                        ViewType(0, 102),
                        ViewType(0, 9001)
                    )
                    adapter!!.setList(list)
                }
                // Ends the pull-to-refresh indicator once the request completes.
                onComplete {
                    recyclerViewFactory.setRefreshing(false)
                }
            }
        }

        override fun trackView() {
            // Only a teamId equal to the parent's team2Id counts as 客隊; any other value, null
            // included, gives 主隊. The cast requires the parent to be a PreMatchFragment.
            val teamType =
                if (TextUtils.equals(
                        teamId,
                        (parentFragment as PreMatchFragment).mFixtureItem!!.team2Id
                    )
                ) "客隊" else "主隊"
            val cd = String.format("Match_賽前_%s", teamType)
            TrackerHelper.sendView(cd, "", null)
        }
    }

    companion object {
        /**
         * The argument keys must match those onCreate reads; a null fixtureItem would fail later
         * where the fixture is dereferenced.
         */
        fun newInstance(fixtureItem: FixtureItem?, searchTag: String?): PreMatchFragment {
            val fragment = PreMatchFragment()
            val args = Bundle()
            args.putParcelable("com.obmemex.nowsports.FIXTURE_ITEM", fixtureItem)
            args.putString("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            fragment.arguments = args
            return fragment
        }
    }
}
