/*
 * Hosts two Olympic match tabs, each showing an OlympicMatchFragment in "focus" or "result" mode.
 * View tracking is sent on tab changes while resumed and on visibility, and a firstTrack flag,
 * reset after 100 ms, collapses calls that come close together.
 */
package com.obmemex.nowsports.fragment.olympic

import android.os.Handler
import android.os.Looper
import com.obmemex.nowsports.fragment.TabsFragment
import com.obmemex.nowsports.util.TrackerHelper

class OlympicMatchTabsFragment : TabsFragment() {
    private var subtitle: String? = null
    private var firstTrack = true

    override fun getTabs(): List<String> {
        return mutableListOf("是日焦點", "主要賽果")
    }

    override fun onTabChanged(tabId: String) {
        if (tabId == "是日焦點") {
            replaceFragment(OlympicMatchFragment.newInstance("focus"))
        } else if (tabId == "主要賽果") {
            replaceFragment(OlympicMatchFragment.newInstance("result"))
        }
        subtitle = tabId
        if (isResumed) trackView()
    }

    override fun onVisible() {
        trackView()
    }

    private fun trackView() {
        if (firstTrack) {
            TrackerHelper.sendView("Olympic2024_賽事${subtitle}", subtitle, null)
            firstTrack = false
        }

        // The reset is posted on every call, so repeated calls within 100 ms send only the first
        // event.
        Handler(Looper.getMainLooper()).postDelayed({
            firstTrack = true
        }, 100)
    }
}
