/*
 * Shows one team's details as a scrolling list: an intro row with three star ratings, a focus-star
 * row, a title, then one row per group-stage opponent. loadDataFromUrl asks TeamInfoViewModel for
 * all teams and keeps the first whose teamId matches the id passed to newInstance. onDataLoaded
 * turns that team into the adapter's item list, or into a single error row when no team is held.
 * MyAdapter picks a holder by view type, and FocusPlayerVH fills each row from the ViewType or
 * GroupStage it is given.
 */
package com.obmemex.nowsports.fragment.euro

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.ui.widget.StarBar
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.Settings

import euro.pccw.view.R

import timber.log.Timber

/**
 * 球隊簡介/焦點球星/分組對手交戰往績
 *
 * @see EuroTeamInfo
 * @see TeamInfoActivity
 * @see TeamInfoViewModel
 */
class FocusPlayerFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {
    companion object {
        /**
         * Stores the id in the arguments bundle so onCreate can read it back even after the
         * fragment is recreated.
         */
        fun newInstance(teamId: String?): FocusPlayerFragment {
            return FocusPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("com.obmemex.nowsports.TEAM_ID", teamId)
                }
            }
        }
    }

    /**
     * Created lazily by getAdapter; onDataLoaded dereferences it with !!, so getAdapter must have
     * run before any data arrives.
     */
    private var adapter: MyAdapter? = null
    private var teamId: String? = null
    /**
     * Stays null until a loaded team matches teamId; while null, onDataLoaded shows only the error
     * row.
     */
    private var teamInfo: EuroTeamInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // teamId is assigned only for a non-null argument; otherwise it stays null and then
        // matches only a team whose teamId is also null.
        requireArguments().getString("com.obmemex.nowsports.TEAM_ID")?.let { teamId = it }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }


    override fun getAdapter(): BaseAdapter<*> {
        // Returns the same adapter on every call, creating and caching it the first time, so the
        // instance onDataLoaded fills is the one on screen.
        return adapter ?: MyAdapter().apply {

            adapter = this

            // Registers view type 9001, which onCreateViewHolder maps to the footer layout.
            addViewType(9001)
        }
    }


    override fun loadDataFromUrl(pageNo: Int) {
        viewModel.getEuroTeamInfo {
            onSuccess {
                // Takes the first team whose teamId equals this fragment's; with an empty list or
                // no match, teamInfo keeps whatever it held before.
                if (it.isNotEmpty()) {
                    for (i in 0 until it.size) {
                        if (it[i].teamId == teamId) {
                            teamInfo = it[i]
                            break
                        }
                    }
                }

                onDataLoaded()
            }
            // A failed request, like an empty list, shows what is loaded: the error row if nothing.
            onError { _, _ -> onDataLoaded() }
        }
    }


    /**
     * Rebuilds the whole list each time: with a team, intro (21), focus star (22), a title (8),
     * then one item per groupStage entry, so three opponents give six items; without a team, only
     * the error row (102). These numbers are the view types MyAdapter.onCreateViewHolder switches
     * on.
     */
    private fun onDataLoaded() {
        Timber.d("-140 , onDataLoaded : teamInfo == %s", teamInfo)

        val itemList = mutableListOf<Any>()

        teamInfo?.run {
            itemList.add(ViewType(0, 21, this))
            itemList.add(ViewType(0, 22, this))
            itemList.add(ViewType(0, 8, "分組對手交戰往績"))
            itemList.addAll(this.groupStage)
        } ?: run {
            itemList.add(ViewType(0, 102))
        }

        adapter!!.run {
            setList(itemList)
        }

        recyclerViewFactory.setRefreshing(false)
    }


    override fun onVisible() {
        super.onVisible()

        if (activity is TeamInfoActivity) {
            (activity as TeamInfoActivity).loadBottomBanner("戰術分析")
        }
    }


    class MyAdapter : BaseAdapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Any view type not listed falls to the group-stage layout, the one FocusPlayerVH
            // fills for GroupStage items.
            return when (viewType) {
                21 -> FocusPlayerVH(R.layout.fragment_team_intro, parent)
                22 -> FocusPlayerVH(R.layout.fragment_focus_star, parent)
                8 -> TitleViewHolder(R.layout.list_item_title_1, parent)
                102 -> FocusPlayerVH(R.layout.list_item_error, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                else -> FocusPlayerVH(R.layout.fragment_group_stage, parent)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            val data = getItem(position)
            holder.bind(data)
        }
    }


    class FocusPlayerVH(@LayoutRes resource: Int, parent: ViewGroup) : BaseViewHolder(resource, parent) {
        override fun bind(obj: Any) {
            val tintColor = if (Settings.instance.isDarkMode) Color.WHITE else Color.BLACK

            when (obj) {
                is ViewType -> {
                    when (obj.type) {
                        21 -> {
                            (obj.`object` as EuroTeamInfo).run {
                                setText(R.id.intro, intro)
                                // Each rating bar is set only when its power string is non-empty,
                                // parsed as the star mark, so "3.5" gives 3.5; only frontPower
                                // also makes R.id.group visible.
                                if (!TextUtils.isEmpty(frontPower)) {
                                    findViewById<View>(R.id.group).visibility = View.VISIBLE
                                    findViewById<StarBar>(R.id.rating_bar1).run {
                                        setTintColor(tintColor)
                                        mark = frontPower.toFloat()
                                    }
                                }

                                if (!TextUtils.isEmpty(midPower)) {
                                    findViewById<StarBar>(R.id.rating_bar2).run {
                                        setTintColor(tintColor)
                                        mark = midPower.toFloat()
                                    }
                                }

                                if (!TextUtils.isEmpty(defensePower)) {
                                    findViewById<StarBar>(R.id.rating_bar3).run {
                                        setTintColor(tintColor)
                                        mark = defensePower.toFloat()
                                    }
                                }
                            }
                        }

                        22 -> {
                            (obj.`object` as EuroTeamInfo).run {
                                // Writes the Chinese star name followed by a bracketed value, e.g.
                                // "A" and "B" give "A(B)".
                                setText(R.id.star_name, String.format("%s(%s)", focusStarChi, position))
                                setText(R.id.star_intro, starIntro)
                                val starAvatar = findViewById<ImageView>(R.id.star_avatar)
                                ImageLoader.with(context).load(starImg).error(R.drawable.icon_player).into(starAvatar)
                            }
                        }
                    }
                }

                is EuroTeamInfo.GroupStage -> {
                    // Each opponent row shows name, past result and logo, with icon_team as the
                    // logo fallback.
                    setText(R.id.team_name, obj.team)
                    setText(R.id.past_result, obj.result)
                    val teamLogo = findViewById<ImageView>(R.id.team_logo)
                    ImageLoader.with(context).load(obj.teamImg).error(R.drawable.icon_team).into(teamLogo)
                }
            }
        }
    }
}
