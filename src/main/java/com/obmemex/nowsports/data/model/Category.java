/*
 * Lists the main screen's tab kinds, each bound at declaration to the fragment class that renders
 * it, which the constructor stores in a private field.
 */
package com.obmemex.nowsports.data.model;

import com.obmemex.nowsports.fragment.WebViewFragment;
import com.obmemex.nowsports.fragment.main.EuroPagerFragment;
import com.obmemex.nowsports.fragment.main.LivePagerFragment;
import com.obmemex.nowsports.fragment.main.MatchPagerFragment;
import com.obmemex.nowsports.fragment.main.NewsPagerFragment;
import com.obmemex.nowsports.fragment.main.StandingPagerFragment;

public enum Category
{
    TAB_HOME(NewsPagerFragment.class),
    TAB_EURO(EuroPagerFragment.class),
    TAB_MATCH(MatchPagerFragment.class),
    TAB_WEBVIEW(WebViewFragment.class),
    TAB_STANDING(StandingPagerFragment.class),
    TAB_LIVE(LivePagerFragment.class);

    /**
     * Raw Class type, so nothing checks at compile time that each entry names a fragment.
     */
    private Class className;

    Category(Class clazzName)
    {
        this.className = clazzName;
    }
}
