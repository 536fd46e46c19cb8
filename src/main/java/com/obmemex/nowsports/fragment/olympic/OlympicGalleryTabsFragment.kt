/*
 * Hosts the two Olympic gallery tabs, each showing an EuroGalleryFragment with its own keyword,
 * and sends a view event on tab changes and on visibility. firstTrack, reset 100 ms after each
 * call, drops events that come in quick succession.
 */
package com.obmemex.nowsports.fragment.olympic

import android.os.Handler
import android.os.Looper
import com.obmemex.nowsports.fragment.TabsFragment
import com.obmemex.nowsports.fragment.euro.EuroGalleryFragment
import com.obmemex.nowsports.util.TrackerHelper

class OlympicGalleryTabsFragment : TabsFragment() {
    val TAB_GALLERY_ALL = "熱辣賽場"
    val TAB_GALLERY_HKG = "港隊戰將"
    val KEYWORD_ALL = "oly_int"
    val KEYWORD_HKG = "oly_hkg"

    private var subtitle: String? = null
    private var firstTrack = true

    override fun getTabs(): List<String> {
        return mutableListOf(TAB_GALLERY_ALL, TAB_GALLERY_HKG)
    }

    override fun onTabChanged(tabId: String) {
        if (tabId == TAB_GALLERY_ALL) {
            replaceFragment(EuroGalleryFragment.newInstance(KEYWORD_ALL))
        } else if (tabId == TAB_GALLERY_HKG) {
            replaceFragment(EuroGalleryFragment.newInstance(KEYWORD_HKG))
        }
        subtitle = tabId
        // Tab changes before resume are not tracked here; onVisible covers the first view.
        if (isResumed) trackView()
    }

    override fun onVisible() {
        trackView()
    }

    private fun trackView() {
        if (firstTrack) {
            TrackerHelper.sendView("Olympic2024_gallery_${subtitle}", subtitle, null)
            firstTrack = false
        }

        // The reset is posted on every call, so a burst of calls sends one event. Tracking resumes
        // 100 ms after a call in that burst.
        Handler(Looper.getMainLooper()).postDelayed({
            firstTrack = true
        }, 100)
    }
}
