/*
 * Declares a fragment type that adds nothing to BaseFragment's behaviour.
 */
package com.obmemex.nowsports.fragment.main;

import com.obmemex.nowsports.base.BaseFragment;

public class LivePagerFragment extends BaseFragment {
}
