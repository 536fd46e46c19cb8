/*
 * Binds the HK team layout, whose root is itself a SwipeRefreshLayout, to an ad control view, an
 * expandable list and two text views. inflate inflates the layout and passes the root to bind.
 * bind looks up four descendants by id and takes the refresh layout from the root by cast. The
 * first missing child ends binding with a NullPointerException naming its resource.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.banner.AdControlView;

import euro.pccw.view.R;

public final class FragmentOlympicHkTeamBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AdControlView adControlView;

    @NonNull
    public final ExpandableListView expandableListView;

    /**
     * Filled from the root by cast, not by lookup, so it is the same object as rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvMatchDetail;

    @NonNull
    public final TextView tvOlympicHkTeamPlayer;

    /**
     * Private, so only bind creates instances, after every lookup and the root cast have
     * succeeded.
     */
    private FragmentOlympicHkTeamBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AdControlView adControlView, @NonNull ExpandableListView expandableListView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMatchDetail,
            @NonNull TextView tvOlympicHkTeamPlayer) {
        this.rootView = rootView;
        this.adControlView = adControlView;
        this.expandableListView = expandableListView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvMatchDetail = tvMatchDetail;
        this.tvOlympicHkTeamPlayer = tvOlympicHkTeamPlayer;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOlympicHkTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached, and its XML layout params are
        // not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOlympicHkTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root and parent only supplies its layout params
        // type; addView below then requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_olympic_hk_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOlympicHkTeamBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.adControlView;
            AdControlView adControlView = ViewBindings.findChildViewById(rootView, id);
            if (adControlView == null) {
                break missingId;
            }

            // Each id is set before its search, so a break reports exactly the view that failed.
            id = R.id.expandable_list_view;
            ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
            if (expandableListView == null) {
                break missingId;
            }

            // The cast sits between lookups, so its place in the order matters. If adControlView
            // is missing, the missing-view error wins even for a root of the wrong type. If both
            // earlier views are found, a root that is not a SwipeRefreshLayout throws
            // ClassCastException here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            // The findChildViewById search never matches the root itself, which is why the refresh
            // layout above is taken by cast rather than by id.
            id = R.id.tv_match_detail;
            TextView tvMatchDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchDetail == null) {
                break missingId;
            }

            id = R.id.tv_olympic_hk_team_player;
            TextView tvOlympicHkTeamPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tvOlympicHkTeamPlayer == null) {
                break missingId;
            }

            return new FragmentOlympicHkTeamBinding((SwipeRefreshLayout) rootView, adControlView,
                    expandableListView, swipeRefreshLayout, tvMatchDetail, tvOlympicHkTeamPlayer);
        }
        // If only tv_olympic_hk_team_player is missing, id still holds its value from the last
        // assignment, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
