/*
 * Builds a tabbed pager of gallery pages, one per tag in the app config. Each page is a
 * GalleryFragment for the tag's keyword, and its tab shows the tag's title. The view binding
 * exists only between onCreateView and onDestroyView. Selecting a tab sends a view event named
 * after its title and loads the gallery bottom ad.
 */
package com.obmemex.nowsports.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obmemex.nowsports.adapter.FragmentPagerAdapter
import com.obmemex.nowsports.appConfig
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseFragment
import com.obmemex.nowsports.fragment.GalleryFragment
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.databinding.FragmentGalleryPagerBinding

class GalleryPagerFragment : BaseFragment() {

    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mTitles: MutableList<String> = ArrayList()

    private var _binding: FragmentGalleryPagerBinding? = null
    /**
     * Throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGalleryPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {

        // Both lists are cleared first because onViewCreated runs again whenever the view is
        // recreated. Without this, the pages and titles would be duplicated.
        mFragmentList.clear()
        mTitles.clear()
        appConfig.galleryTags.forEach {
            mFragmentList.add(GalleryFragment.newInstance(it.keyword))
            mTitles.add(it.title)
        }
        binding.viewPager.adapter = FragmentPagerAdapter(mFragmentList, childFragmentManager, lifecycle)
        // Titles are looked up by position, so mTitles must stay aligned with mFragmentList.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = mTitles[position] }).attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab with no text is tracked as "gallery_".
                trackView(tab.text ?: "")
                loadBottomAd(AdItem.GALLERY_BOTTOM, linearLayout)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun trackView(title: CharSequence) {
        // For example, the title "Photos" gives the action "gallery_Photos".
        val action = String.format("gallery_%s", title)
        TrackerHelper.sendView(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the fragment list is cleared here. Titles are rebuilt in setupViewPager.
        mFragmentList.clear()
    }
}
