/*
 * Collects title and fragment pairs through a Builder and hands that same list to a
 * FragmentPagerAdapter, which serves pages and tab titles by index. The adapter keeps the
 * Builder's list, not a copy, so clearList or later addTab calls on the Builder change what the
 * pager reports.
 */
package com.obmemex.nowsports.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsAdapter {

    public static Builder with(FragmentManager fm){
        return new Builder(fm);
    }

    public static class Builder {

        private FragmentManager fm;
        private List<TabItem> list = new ArrayList<>();

        public Builder(FragmentManager fm) {
            this.fm = fm;
        }

        public Builder addTab(int title, Fragment fragment) {
            // Fragment.getString resolves through the fragment's context, so this overload needs
            // the fragment to be attached already.
            String strTitle = fragment.getString(title);
            return addTab(strTitle, fragment);
        }

        public Builder addTab(String title, Fragment fragment) {

            TabItem tab = new TabItem();
            tab.title = title;
            tab.fragment = fragment;
            list.add(tab);
            return this;
        }

        public int getTabSize() {
            return list.size();
        }

        public PagerAdapter build() {
            return new PagerAdapter(fm, list);
        }
    }

    public static class PagerAdapter extends FragmentPagerAdapter {

        private List<TabItem> list;

        public PagerAdapter(FragmentManager fm, List<TabItem> list) {
            // With this behavior only the current page's fragment is moved to the resumed state;
            // the others stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position).fragment;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).title;
        }

        public void clearList() {
            list.clear();
        }
    }

    public static class TabItem {
        public String title;
        public Fragment fragment;
    }
}
