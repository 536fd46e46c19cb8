/*
 * Shows a news list whose column can be switched from a popup of the app config's column tags.
 * setupSpinner fills the popup and its label. Picking a column changes the inherited keyword and
 * subtitle, re-sends the page view when the list is visible, and refreshes the list through
 * recyclerViewFactory.
 */
package com.obmemex.nowsports.fragment.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obmemex.nowsports.adapter.NewsListAdapter;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.data.model.core.AppMenu;
import com.obmemex.nowsports.fragment.NewsListFragment;
import com.obmemex.nowsports.ui.widget.SelectCommonPop;
import com.obmemex.nowsports.util.Settings;
import com.obmemex.nowsports.util.TrackerHelper;

import euro.pccw.view.R;

import java.util.ArrayList;
import java.util.List;

public class ColumnNewsListFragment extends NewsListFragment {

    private List<AppMenu> appMenuList;
    private SelectCommonPop pop;
    /**
     * Sent as the detail with each page view, and stays at "全部" until a column is picked.
     */
    private String subtitle = "全部";
    private boolean isFirstLoad = true;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupSpinner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the setup a second time on the first resume only; later resumes keep the popup and
        // label as they are.
        if (isFirstLoad){
            setupSpinner();
            isFirstLoad = false;
        }
    }

    private void setupSpinner(){
        Settings settings = Settings.getInstance(getContext());
        appMenuList = settings.getAppConfig().getColumnTags();
        List<String> list = new ArrayList<>();
        for (int i = 0; i <appMenuList.size(); i++) {
            list.add(appMenuList.get(i).getTitle());
        }
        TextView tvSpinner = (TextView) findViewById(getView(), R.id.tvSpinner);
        tvSpinner.setVisibility(View.VISIBLE);
        // With no column tags, the label keeps its layout text and the popup has nothing to pick.
        if (list.size()!=0){
            tvSpinner.setText(list.get(0));
        }
        pop = new SelectCommonPop(requireActivity(),list);
        pop.setOnClickListener(()->{
            AppMenu appMenu = appMenuList.get(pop.getSelectIndex());
            // Picking the column whose keyword equals searchTagsKey does nothing, so no refresh or
            // tracking happens.
            if (!appMenu.getKeyword().equals(searchTagsKey)){
                keyword = appMenu.getKeyword();
                subtitle = appMenu.getTitle();
                tvSpinner.setText(appMenu.getTitle());
                if (isVisibleToUser()){
                    trackSubView();
                }
                recyclerViewFactory.onRefresh();
            }
            return null;
        });
        tvSpinner.setOnClickListener(v -> pop.show(tvSpinner));
    }

    @Override
    public BaseAdapter getAdapter() {
        // Created once and reused, with two ad cell types registered for the front-page ad items.
        if (adapter == null) {
            adapter = new NewsListAdapter(true);
            adapter.addViewType(1, 31, AdItem.NEWS_FP_1ST_CELL);
            adapter.addViewType(3, 32, AdItem.NEWS_FP_2ND_CELL);
        }
        return adapter;
    }

    @Override
    public void trackView() {
        trackSubView();
    }

    private void trackSubView(){
        String page;
        // Example: the title "全部" gives "News_全部", while any other title T gives "News_T_分類".
        if (TextUtils.equals("全部", title)){
            page = String.format("News_%s", title);
        }else {
            page = String.format("News_%s", title)+"_分類";
        }
        TrackerHelper.sendView(page,subtitle, null);
    }
}
