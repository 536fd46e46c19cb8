/*
 * Base fragment that inflates a RecyclerView layout, builds a RecyclerViewFactory, sets the
 * swipe-refresh colour and tracks whether the page is shown to the user. Visibility combines the
 * user-visible hint with resume and pause: onVisible runs on resume when the page is marked
 * visible, and hint changes while resumed call onVisible or onPause directly. It registers with
 * EventBus on resume and unregisters only on destroy, so events still arrive while paused.
 * Bottom-ad calls reach the host only when it is a MainActivity.
 */
package com.obmemex.nowsports.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.data.model.event.MessageEvent;
import com.obmemex.nowsports.fragment.WebViewFragment;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.util.EventBusHelper;
import com.obmemex.nowsports.util.RecyclerViewFactory;

import euro.pccw.view.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {

    private boolean mVisibleToUser;
    private SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout linearLayout;
    public RecyclerViewFactory recyclerViewFactory;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // WebViewFragment pages remove the host's bottom ad as soon as their view exists.
        if (this instanceof WebViewFragment) {
            removeBottomAd();
        }

        linearLayout = view.findViewById(R.id.linearLayout);
        recyclerViewFactory = new RecyclerViewFactory(this);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // A subclass may inflate a layout without this view, so it is treated as optional.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.orange));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hint that was never changed reads true, so such fragments reach onVisible on every
        // resume.
        if (getUserVisibleHint() || mVisibleToUser) {
            onVisible();
        }

        // The check keeps a second resume from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    public void onVisible() {
        mVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mVisibleToUser = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisibleToUser = isVisibleToUser;
        // Before resume only the flag is stored; onResume acts on it later.
        if (isResumed()) {
            if (mVisibleToUser) {
                onVisible();
            } else {
                // A hidden page goes through this class's onPause, which clears mVisibleToUser
                // again.
                onPause();
            }
        }
    }

    public boolean isVisibleToUser() {
        return mVisibleToUser;
    }

    public <T extends View> T findViewById(View view, @IdRes int id) {
        return view.findViewById(id);
    }

    public void replaceFragment(Fragment f){
        // Needs a view with id container inside this fragment's layout; commitAllowingStateLoss
        // lets this run after state is saved, at the cost of losing the change if that state is
        // restored.
        getChildFragmentManager().beginTransaction().replace(R.id.container, f).commitAllowingStateLoss();
    }

    public String getArguments(String key, String defValue) {
        return getArguments() != null ? getArguments().getString(key, defValue) : defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getArguments() != null ? getArguments().getBoolean(key, defValue) : defValue;
    }

    public  <T extends Parcelable> T getParcelable(String key) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result.
        return (T) (getArguments() != null ? getArguments().getParcelable(key) : null);
    }

    /**
     * EventBus refuses to register a class with no Subscribe method, so this empty handler lets
     * every subclass register; being sticky, it also receives the last sticky MessageEvent at
     * registration.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(MessageEvent event) {
    }

    public void hideBottomAd() {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).hideBottomAd();
        }
    }

    public void showBottomAd() {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showBottomAd();
        }
    }

    public void removeBottomAd() {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).removeBottomAd();
        }
    }

    public void loadBottomAd(AdItem adItem, View view) {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).loadBottomAd(adItem, view);
        }
    }
}
