/*
 * Wraps the list_item_nba_4 layout, exposing its LinearLayout root and seven TextViews: assist,
 * foul, freeThrow, teamName, threePoint, totalPoint and totalRbs. inflate builds the view tree and
 * hands its root to bind, which resolves the children in that order and creates the holder only if
 * every one is present. It shares five view IDs with the list_item_nba_3 binding and adds
 * team_name and total_point.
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

public final class ListItemNba4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView assist;

    @NonNull
    public final TextView foul;

    @NonNull
    public final TextView freeThrow;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView threePoint;

    @NonNull
    public final TextView totalPoint;

    @NonNull
    public final TextView totalRbs;

    /**
     * Parameter order has to match the argument list in bind; all seven children are TextViews, so
     * a mismatch still compiles but binds the wrong view to a field.
     */
    private ListItemNba4Binding(@NonNull LinearLayout rootView, @NonNull TextView assist,
            @NonNull TextView foul, @NonNull TextView freeThrow, @NonNull TextView teamName,
            @NonNull TextView threePoint, @NonNull TextView totalPoint, @NonNull TextView totalRbs) {
        this.rootView = rootView;
        this.assist = assist;
        this.foul = foul;
        this.freeThrow = freeThrow;
        this.teamName = teamName;
        this.threePoint = threePoint;
        this.totalPoint = totalPoint;
        this.totalRbs = totalRbs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNba4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNba4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so parent only supplies layout parameters;
        // because of the explicit addView below, parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_item_nba_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNba4Binding bind(@NonNull View rootView) {
        // Each step writes its ID into id before the lookup, so breaking out leaves the failing ID
        // for the message; with team_name absent, the lookups for assist, foul and free_throw
        // succeed and the exception names team_name.
        int id = R.id.assist;
        missingId: {
            TextView assist = ViewBindings.findChildViewById(rootView, id);
            if (assist == null) {
                break missingId;
            }

            id = R.id.foul;
            TextView foul = ViewBindings.findChildViewById(rootView, id);
            if (foul == null) {
                break missingId;
            }

            id = R.id.free_throw;
            TextView freeThrow = ViewBindings.findChildViewById(rootView, id);
            if (freeThrow == null) {
                break missingId;
            }

            id = R.id.team_name;
            TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.three_point;
            TextView threePoint = ViewBindings.findChildViewById(rootView, id);
            if (threePoint == null) {
                break missingId;
            }

            id = R.id.total_point;
            TextView totalPoint = ViewBindings.findChildViewById(rootView, id);
            if (totalPoint == null) {
                break missingId;
            }

            id = R.id.total_rbs;
            TextView totalRbs = ViewBindings.findChildViewById(rootView, id);
            if (totalRbs == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type throws ClassCastException here
            // instead of returning a holder.
            return new ListItemNba4Binding((LinearLayout) rootView, assist, foul, freeThrow, teamName,
                    threePoint, totalPoint, totalRbs);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
