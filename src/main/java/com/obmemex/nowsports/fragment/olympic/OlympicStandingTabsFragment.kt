/*
 * Hosts two tabs, the medal standing and the Olympic/world records, and swaps in the matching
 * child fragment when a tab is picked. The standing tab's label is built from
 * appSettings.olympicStandingCount. The same lazily built string is used both in getTabs and in
 * onTabChanged, so the label and the match always agree.
 */
package com.obmemex.nowsports.fragment.olympic

import android.os.Handler

import com.obmemex.nowsports.appSettings
import com.obmemex.nowsports.fragment.TabsFragment
import com.obmemex.nowsports.util.TrackerHelper

import timber.log.Timber

class OlympicStandingTabsFragment : TabsFragment() {

    private var subtitle: String? = null
    private var firstTrack = true
    /**
     * With a count of 20 the label becomes "前20排名"; being lazy, it keeps the first value it reads
     * for the life of this fragment.
     */
    private val standingTab: String by lazy { "前%d排名".format(appSettings.olympicStandingCount) }

    companion object {
        private const val TAG = "OlympicHKTeamTabsFragment"
    }

    init {
        Timber.d("-34, %s:%s", TAG, 1)
    }

    public override fun getTabs(): List<String> {
        Timber.e("-53, %s:getTabs :%s", TAG, 1)
        val tabs: MutableList<String> = mutableListOf()
        tabs.add(standingTab)
        tabs.add("奧運/世界紀錄")
        return tabs
    }

    override fun onTabChanged(tabId: String) {
        Timber.e("-73, %s:onTabChanged :%s", TAG, tabId)
        // Tabs are matched by their label text, and any other tabId replaces nothing.
        if (tabId == standingTab) {
            this.replaceFragment(OlympicStandingFragment.newInstance())
        } else if (tabId == "奧運/世界紀錄") {
            this.replaceFragment(OlympicRecordFragment.newInstance())
        }
    }

    private fun trackView() {
        if (firstTrack) {
            TrackerHelper.sendView("Olympic2024", subtitle, null)
            firstTrack = false
        }
        Handler().postDelayed({ firstTrack = true }, 100)
    }

    override fun onVisible() {

    }
}
