/*
 * Base for tabbed screens that carry a collapsible local advertisement block. onViewCreated builds
 * a TabBar from getTabs(), always starting on tab 0, and binds the ad logo, three text rows and a
 * CustomScrollView. showLocalAd fills in and reveals those views only when Tools.isOnTime accepts
 * the ad's start and end time. It therefore depends on onViewCreated having bound the views first.
 * Subclasses react to tab clicks through TabHost.OnTabChangeListener.
 */
package com.obmemex.nowsports.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.data.model.LocalAd;
import com.obmemex.nowsports.ui.widget.CustomScrollView;
import com.obmemex.nowsports.ui.widget.TabBar;
import com.obmemex.nowsports.util.DensityUtil;
import com.obmemex.nowsports.util.ImageLoader;
import com.obmemex.nowsports.util.Tools;

import euro.pccw.view.R;

import java.util.Arrays;
import java.util.List;

public abstract class LocalADTabsFragment extends BaseFragment implements TabHost.OnTabChangeListener {

    public TabBar mTabs;
    private ImageView mIvAdLogo;
    private TextView mTextView;

    private TextView mTextView2;
    private TextView mTextView3;

    public CustomScrollView mCustomScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragments_local_ad_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabs = (TabBar) findViewById(view, R.id.tabs);
        for (String tab : getTabs()) {
            mTabs.addTab(tab);
        }
        mTabs.setOnTabClickListener(this);
        mTabs.setSelectedTab(0);
        // As in the other tab bases, the root is stored in the inherited linearLayout field, so
        // this layout's root must be a LinearLayout.
        linearLayout = (LinearLayout) view;

        mCustomScrollView = (CustomScrollView) findViewById(view,R.id.customScrollView);
        mIvAdLogo = (ImageView) findViewById(view, R.id.iv_ad_logo);

        mTextView = (TextView) findViewById(view, R.id.tv_ad_content);
        mTextView2 = (TextView) findViewById(view, R.id.tv_ad_content2);
        mTextView3 = (TextView) findViewById(view, R.id.tv_ad_content3);

        // Limits how far the scroll view may slide to 180 dp, converted to pixels for the current
        // screen density.
        mCustomScrollView.setMaxSlideDis(DensityUtil.dip2px(getActivity(),180.0F));
    }

    public void showLocalAd(LocalAd localAd) {
        // Outside the time window nothing is touched, so the ad views keep whatever visibility the
        // layout gave them.
        if (Tools.isOnTime(localAd.getStartTime(), localAd.getEndTime())) {

            // An empty or null image URL skips loading, but the logo view is still made visible
            // below.
            if(!TextUtils.isEmpty(localAd.getImageURL())){
                ImageLoader.with(getContext())
                        .load(localAd.getImageURL())
                        .error(0)
                        .into(mIvAdLogo,true);
            }

            mTextView.setText(localAd.getText_row_1());
            mTextView2.setText(localAd.getText_row_2());
            mTextView3.setText(localAd.getText_row_3());

            mIvAdLogo.setVisibility(View.VISIBLE);
            mTextView.setVisibility(View.VISIBLE);
            mTextView2.setVisibility(View.VISIBLE);
            mTextView3.setVisibility(View.VISIBLE);
        }
    }

    public List<String> getTabs() {
        return Arrays.asList("主隊", "客隊");
    }
}
