/*
 * Hosts three Olympic Hong Kong team tabs: a news list under olympic2024HKGSearchTags, the "HK"
 * match list and the team list. Each tab change swaps the child fragment, stores the label as
 * subtitle and tracks it if resumed. firstTrack, reset 100 ms later, drops repeated view events.
 */
package com.obmemex.nowsports.fragment.olympic

import android.os.Handler
import com.obmemex.nowsports.fragment.TabsFragment
import com.obmemex.nowsports.util.TrackerHelper
import timber.log.Timber

class OlympicHKTeamTabsFragment : TabsFragment() {
    init {
        Timber.d("-34, %s:%s", TAG, 1)
    }

    companion object {
        private const val TAG = "OlympicHKTeamTabsFragment"
    }

    private var subtitle: String? = null
    private var firstTrack = true

    override fun getTabs(): List<String> {
        Timber.e("-53 , %s:getTabs :%s", TAG, 1)
        return mutableListOf("新聞", "賽事", "名單")
    }

    override fun onTabChanged(tabId: String) {
        Timber.e("-73 , %s:onTabChanged :%s", TAG, tabId)
        when (tabId) {
            "新聞" -> replaceFragment(OlympicNewsListFragment.newInstance(tabId, "olympic2024HKGSearchTags"))
            "賽事" -> replaceFragment(OlympicMatchFragment.newInstance("HK"))
            "名單" -> replaceFragment(OlympicHKTeamListFragment.newInstance())
        }
        // subtitle is updated even for a label that matches no branch, so the event names that tab
        // while the previous fragment stays.
        subtitle = tabId
        if (isResumed) trackView()
    }

    override fun onVisible() {
        trackView()
    }

    private fun trackView() {
        if (firstTrack) {
            TrackerHelper.sendView("Olympic2024_撐港隊${subtitle}", subtitle, null)
            firstTrack = false
        }

        // This Handler uses the calling thread's Looper, and the reset is posted on every call,
        // not only after an event is sent.
        Handler().postDelayed({
            firstTrack = true
        }, 100)
    }
}
