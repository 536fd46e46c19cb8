/*
 * Sets up a fragment's RecyclerView, optional SwipeRefreshLayout and ProgressBar around an
 * AdapterFactory that supplies the adapter and loads pages by number. The one-argument init runs
 * the two-argument one, which wires everything through the three-argument one with this class as
 * refresh listener, then shows the progress bar and loads page 1. Scroll paging only starts after
 * setAutoPager(true) attaches the endless scroll listener. All views come from fragment.getView(),
 * so init must run after the fragment's view exists.
 */
package com.obmemex.nowsports.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.listener.EndlessRecyclerOnScrollListener;

import euro.pccw.view.R;

public class RecyclerViewFactory implements SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = "RecyclerViewFactory";

    /**
     * Only page 1 is requested from here; later page numbers come from the scroll listener's
     * onLoadMore.
     */
    private int pageNo = 1;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdapterFactory factory;

    private RecyclerView recyclerView;
    private Fragment fragment;

    private ProgressBar progressBar;


    /**
     * getAdapter is called again in onRefresh, and loadDataFromUrl receives 1 for the first or
     * refreshed page.
     */
    public interface AdapterFactory{
        BaseAdapter getAdapter();
        void loadDataFromUrl(final int page);
    }

    public RecyclerViewFactory(Fragment fragment){
        this.fragment = fragment;
    }

    public void init(final AdapterFactory factory){
        init(factory,true);
    }
    /**
     * Passing false skips the progress bar and the first load, so the caller has to start loading
     * itself.
     */
    public void init(final AdapterFactory factory, final boolean init){
        init(factory,this);
        if(init){
            showProgressBar();
            factory.loadDataFromUrl(pageNo);
        }
    }


    /**
     * A null listener skips swipe setup; swipeRefreshLayout then stays null and setRefreshing and
     * setRefreshEnabled only touch the progress bar or do nothing.
     */
    public void init(final AdapterFactory factory,final SwipeRefreshLayout.OnRefreshListener onRefreshListener){


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL ,false);


        // The listener is created but not attached here; setAutoPager attaches it, and onRefresh
        // resets it, so init must come before either.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                factory.loadDataFromUrl(current_page);
                Log.e(TAG,"-50 , onLoadMore :" + current_page);
            }
        };

        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(factory.getAdapter());

        if(onRefreshListener != null)
            setOnRefreshListener(onRefreshListener);

        this.factory = factory;

    }



    /**
     * Resets paging in order: page counter, spinner, scroll listener state, scroll to top,
     * adapter's own reset, then a fresh load of page 1.
     */
    @Override
    public void onRefresh() {
        Log.e(TAG,"-76 , onRefresh :1");
        pageNo = 1;
        setRefreshing(true);
        endlessRecyclerOnScrollListener.refresh();
        recyclerView.smoothScrollToPosition(0);
        factory.getAdapter().onRefresh();
        factory.loadDataFromUrl(pageNo);
    }

    public void setOnRefreshListener(final SwipeRefreshLayout.OnRefreshListener listener){
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(),R.color.orange));
            swipeRefreshLayout.setOnRefreshListener(listener);
        }
    }

    public void setLayoutManager(final RecyclerView.LayoutManager layout){
        recyclerView.setLayoutManager(layout);
    }
    
    public void setBackgroundResource(final int resId){
        recyclerView.setBackgroundResource(resId);
    }   


    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    /**
     * Always hides the progress bar too, so calling setRefreshing(false) after a load clears both
     * indicators.
     */
    public void setRefreshing(final boolean refresh){
        if(swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(refresh);
        hideProgressBar();
    }

    public void setRefreshEnabled(final boolean enable){
        if(swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Passing false does nothing and leaves an already attached listener in place.
     */
    public void setAutoPager(final boolean enable){
        if(enable){
            recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        }
    }

    /**
     * The result is cast to whatever view type the caller's variable expects.
     */
    private <T extends View> T findViewById(final int id){
        return getView().findViewById(id);
    }

    private View getView(){
        return fragment.getView();
    }

    private Context getContext(){
        return fragment.getContext();
    }

    public void showProgressBar() {
        if(progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

}
