/*
 * Binds the list_item_nba_3 layout, exposing its LinearLayout root and five TextViews: assist,
 * foul, freeThrow, threePoint and totalRbs. Both inflate overloads end in bind, which looks the
 * children up in that order and constructs the holder only after all five are found. On the first
 * absent child it stops and throws a NullPointerException naming that child's resource.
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

public final class ListItemNba3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView assist;

    @NonNull
    public final TextView foul;

    @NonNull
    public final TextView freeThrow;

    @NonNull
    public final TextView threePoint;

    @NonNull
    public final TextView totalRbs;

    /**
     * Constructor order equals the lookup order in bind; since each child is a TextView,
     * reordering only one side would still compile and cross-wire the fields.
     */
    private ListItemNba3Binding(@NonNull LinearLayout rootView, @NonNull TextView assist,
            @NonNull TextView foul, @NonNull TextView freeThrow, @NonNull TextView threePoint,
            @NonNull TextView totalRbs) {
        this.rootView = rootView;
        this.assist = assist;
        this.foul = foul;
        this.freeThrow = freeThrow;
        this.threePoint = threePoint;
        this.totalRbs = totalRbs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNba3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNba3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the layout parameters from parent without
        // adding the view; addView runs below only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_nba_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNba3Binding bind(@NonNull View rootView) {
        // The labeled block turns each failed lookup into a jump to the throw with id still set;
        // for example, a layout lacking free_throw yields a message naming free_throw, and
        // three_point and total_rbs are never searched.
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

            id = R.id.three_point;
            TextView threePoint = ViewBindings.findChildViewById(rootView, id);
            if (threePoint == null) {
                break missingId;
            }

            id = R.id.total_rbs;
            TextView totalRbs = ViewBindings.findChildViewById(rootView, id);
            if (totalRbs == null) {
                break missingId;
            }

            return new ListItemNba3Binding((LinearLayout) rootView, assist, foul, freeThrow, threePoint,
                    totalRbs);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
