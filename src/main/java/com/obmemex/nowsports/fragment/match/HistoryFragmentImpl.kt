/*
 * Shows a match's head-to-head results and a team's fixtures in a single recycler list. Arguments
 * choose the team1 or team2 side of the passed fixture. loadDataFromUrl starts two independent
 * requests, and each success callback stores its list in a field. Each callback then calls
 * onDataLoaded, which rebuilds the whole list from whatever has arrived so far. The league id
 * decides whether head-to-head data comes from the world-cup preview, the euro preview or the
 * per-fixture preview.
 */
package com.obmemex.nowsports.fragment.match

import android.os.Bundle
import com.obmemex.nowsports.adapter.HistoryAdapter
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.data.model.match.EuroMatchPreview
import com.obmemex.nowsports.data.model.match.MatchFixture
import com.obmemex.nowsports.mvvm.viewmodel.MatchDetailViewModel
import com.obmemex.nowsports.util.RecyclerViewFactory
import euro.pccw.view.R
import timber.log.Timber

class HistoryFragmentImpl : BaseMvvmFragment<MatchDetailViewModel>(), RecyclerViewFactory.AdapterFactory {

    private var adapter: HistoryAdapter? = null

    /**
     * Side-specific values filled in onCreate from the fixture argument; they stay null when no
     * fixture was passed.
     */
    private var teamId: String? = null
    private var teamName: String? = null
    private var leagueId: String? = null
    private var fixtureItem: FixtureItem? = null

    /**
     * Each list stays null until its request succeeds, and a null list means its section is left
     * out.
     */
    private var mFixture1: List<MatchFixture>? = null
    private var mFixture2: List<FixtureItem>? = null
    private var mFixture3: List<EuroMatchPreview>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("-44 , onCreate : %s", 1)
        val bundle = arguments
        bundle?.let { args ->
            val title = args.getString("com.obmemex.nowsports.TITLE")
            fixtureItem = args.getParcelable("com.obmemex.nowsports.FIXTURE_ITEM")
            fixtureItem?.let {
                // A title equal to this literal picks team1; any other title, including null,
                // picks team2.
                teamId = if ("主隊" == title) {
                    it.team1Id
                } else {
                    it.team2Id
                }
                teamName = if ("主隊" == title) {
                    it.team1Name
                } else {
                    it.team2Name
                }
                leagueId = it.leagueId
            }
            Timber.d("-44 , onCreate : %s == %s", title, fixtureItem)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    /**
     * Builds the rows from scratch on every call, in this order: the mFixture1 section, the
     * mFixture3 section, rows 22 and 23, then the mFixture2 section. The list is replaced after
     * each response, whichever arrives first.
     */
    private fun onDataLoaded() {
        val data = ArrayList<Any>()
        mFixture1?.let { list ->
            data.add(ViewType(0, 8, "最近對賽結果"))
            data.add(ViewType(0, 21))
            data.addAll(list)
        }

        mFixture3?.let { list ->
            if (list.size > 0) {
                data.add(ViewType(0, 8, "最近對賽結果"))
                data.add(ViewType(0, 25))
                data.addAll(list)
                // Footnote row when any result is marked with "*"
                if (list.any { it.result.contains("*") }) {
                    data.add(ViewType(0, 26))
                }
            }
        }

        // Example: leagueId "47" makes isEuro true, so rows 22 and 23 are skipped.
        if (!isEuro() && !isWorld() && leagueId != "227" && leagueId != "266") {
            data.add(ViewType(0, 22, null))
            data.add(ViewType(0, 23, null))
        }

        mFixture2?.let { list ->
            data.add(ViewType(0, 8, "球隊往績"))
            data.add(ViewType(0, 24))
            data.addAll(list)
        }

        // The adapter must already exist through getAdapter, or this throws.
        adapter!!.setList(data)
        recyclerViewFactory.setRefreshing(false)
    }

    private fun isEuro(): Boolean {
        return "47" == leagueId
    }

    private fun isWorld(): Boolean {
        return "5786887" == leagueId
    }

    /**
     * pageNo is ignored, and both requests are sent on every call.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        getMatchPreviewByFixtureId()
        getFixtureListByTeamId()
    }

    private fun getMatchPreviewByFixtureId() {
        if (isWorld()) {
            viewModel.getWorldCupMatchPreview {
                onSuccess { list ->
                    handleMatchPreviewData(list)
                }
            }
        } else if (isEuro()) {
            viewModel.getEuroMatchPreview {
                onSuccess { list ->
                    handleMatchPreviewData(list)
                }
            }
        } else {
            // Without a fixture, no head-to-head request is made.
            if (fixtureItem == null) return
            viewModel.getMatchPreviewByFixtureId(fixtureItem!!.fixtureId) {
                onSuccess { list ->
                    if (list.isNotEmpty()){
                        // Only the first preview is used, and an empty response leaves mFixture1
                        // null.
                        val matchPreview = list[0]
                        ArrayList<MatchFixture>().also { arrayList ->
                            mFixture1 = arrayList
                            matchPreview.fixtureList.forEach {
                                it.teamId = teamId!!
                                // Short names follow each past match's orientation. Example: with
                                // current fixture A vs B, a past row whose team1 is B gets B's
                                // short name as team1 and A's as team2.
                                if (it.team1Id == fixtureItem!!.team1Id) {
                                    it.team1ShortnameChi = fixtureItem!!.team1ShortnameChi
                                    it.team2ShortnameChi = fixtureItem!!.team2ShortnameChi
                                } else {
                                    it.team1ShortnameChi = fixtureItem!!.team2ShortnameChi
                                    it.team2ShortnameChi = fixtureItem!!.team1ShortnameChi
                                }
                                arrayList.add(it)
                            }
                            onDataLoaded()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only previews whose matchId equals the current fixtureId and stamps them with
     * teamName. If none match, mFixture3 ends up empty and its section is omitted, and a null or
     * empty list changes nothing.
     */
    private fun handleMatchPreviewData(list: List<EuroMatchPreview>?) {
        if (list != null && list.isNotEmpty()) {
            ArrayList<EuroMatchPreview>().also { arrayList ->
                mFixture3 = arrayList
                list.forEach { euroMatchPreview ->
                    if (euroMatchPreview.matchId == fixtureItem!!.fixtureId) {
                        euroMatchPreview.teamName = teamName
                        arrayList.add(euroMatchPreview)
                    }
                }
                onDataLoaded()
            }
        }
    }

    private fun getFixtureListByTeamId() {
        // A null teamId is sent as an empty string.
        viewModel.getFutureFixtureList(teamId ?: "", 3, 10) {
            onSuccess { list ->
                mFixture2 = list
                onDataLoaded()
            }
        }
    }

    override fun getAdapter(): BaseAdapter<*> {
        // Created once and cached. teamId and fixtureItem are taken at creation, so onCreate must
        // have set them first.
        val adapter = adapter ?: HistoryAdapter(teamId, fixtureItem).apply {
            addViewType(9001)
            this@HistoryFragmentImpl.adapter = this
        }
        return adapter
    }
}
