/*
 * Holds the list_item_nba_2 layout: a LinearLayout root with text1 and two pairs of TextViews,
 * totalPoint with totalPointPlayers and totalRbs with totalRbsPlayers. inflate inflates the layout
 * unattached and passes its root to bind, which resolves the five children in a fixed order. bind
 * returns a holder only when all five are present; otherwise it throws a NullPointerException with
 * the absent view's resource name.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListItemNba2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView totalPoint;

    @NonNull
    public final TextView totalPointPlayers;

    @NonNull
    public final TextView totalRbs;

    @NonNull
    public final TextView totalRbsPlayers;

    /**
     * After the root, every parameter is a TextView, so their order must line up with the
     * arguments in bind; a swap compiles without warning.
     */
    private ListItemNba2Binding(@NonNull LinearLayout rootView, @NonNull TextView text1,
            @NonNull TextView totalPoint, @NonNull TextView totalPointPlayers,
            @NonNull TextView totalRbs, @NonNull TextView totalRbsPlayers) {
        this.rootView = rootView;
        this.text1 = text1;
        this.totalPoint = totalPoint;
        this.totalPointPlayers = totalPointPlayers;
        this.totalRbs = totalRbs;
        this.totalRbsPlayers = totalRbsPlayers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNba2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNba2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only lends layout parameters here; the explicit addView below
        // requires it to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_nba_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNba2Binding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so the break target sees the failing ID; if
        // total_rbs is missing, text1, total_point and total_point_players were found and the
        // message names total_rbs.
        int id = R.id.text1;
        missingId: {
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.total_point;
            TextView totalPoint = ViewBindings.findChildViewById(rootView, id);
            if (totalPoint == null) {
                break missingId;
            }

            id = R.id.total_point_players;
            TextView totalPointPlayers = ViewBindings.findChildViewById(rootView, id);
            if (totalPointPlayers == null) {
                break missingId;
            }

            id = R.id.total_rbs;
            TextView totalRbs = ViewBindings.findChildViewById(rootView, id);
            if (totalRbs == null) {
                break missingId;
            }

            id = R.id.total_rbs_players;
            TextView totalRbsPlayers = ViewBindings.findChildViewById(rootView, id);
            if (totalRbsPlayers == null) {
                break missingId;
            }

            // Casting to LinearLayout fails with ClassCastException if the layout root is another
            // view type.
            return new ListItemNba2Binding((LinearLayout) rootView, text1, totalPoint, totalPointPlayers,
                    totalRbs, totalRbsPlayers);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
