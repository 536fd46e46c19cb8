/*
 * Binds the list_item_nba_1 layout, a LinearLayout row that holds two parallel blocks of views,
 * one per team. Each block has a logo ImageView, name and score TextViews and five numbered
 * TextViews, t1 to t5, and the row also holds extSection and text1. inflate builds the tree and
 * delegates to bind, which resolves all eighteen children one by one in declaration order. It
 * builds the holder only after every lookup succeeds.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListItemNba1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved first in bind, so when it is absent no other lookup runs.
     */
    @NonNull
    public final TextView extSection;

    @NonNull
    public final ImageView team1Logo;

    @NonNull
    public final TextView team1Name;

    @NonNull
    public final TextView team1Score;

    /**
     * team1T1 through team1T5 form a fixed set of five; adding another means a new field,
     * constructor parameter, lookup in bind and constructor argument, all kept in the same order.
     */
    @NonNull
    public final TextView team1T1;

    @NonNull
    public final TextView team1T2;

    @NonNull
    public final TextView team1T3;

    @NonNull
    public final TextView team1T4;

    @NonNull
    public final TextView team1T5;

    @NonNull
    public final ImageView team2Logo;

    @NonNull
    public final TextView team2Name;

    @NonNull
    public final TextView team2Score;

    /**
     * Mirrors team1T1 to team1T5 for the second team; bind resolves them in the same relative
     * position, after team2Logo, team2Name and team2Score.
     */
    @NonNull
    public final TextView team2T1;

    @NonNull
    public final TextView team2T2;

    @NonNull
    public final TextView team2T3;

    @NonNull
    public final TextView team2T4;

    @NonNull
    public final TextView team2T5;

    /**
     * Looked up last in bind, after the whole second team block.
     */
    @NonNull
    public final TextView text1;

    /**
     * Parameter order must match the argument order in bind; since nearly all parameters are
     * TextViews, a swap compiles yet puts text in the wrong view.
     */
    private ListItemNba1Binding(@NonNull LinearLayout rootView, @NonNull TextView extSection,
            @NonNull ImageView team1Logo, @NonNull TextView team1Name, @NonNull TextView team1Score,
            @NonNull TextView team1T1, @NonNull TextView team1T2, @NonNull TextView team1T3,
            @NonNull TextView team1T4, @NonNull TextView team1T5, @NonNull ImageView team2Logo,
            @NonNull TextView team2Name, @NonNull TextView team2Score, @NonNull TextView team2T1,
            @NonNull TextView team2T2, @NonNull TextView team2T3, @NonNull TextView team2T4,
            @NonNull TextView team2T5, @NonNull TextView text1) {
        this.rootView = rootView;
        this.extSection = extSection;
        this.team1Logo = team1Logo;
        this.team1Name = team1Name;
        this.team1Score = team1Score;
        this.team1T1 = team1T1;
        this.team1T2 = team1T2;
        this.team1T3 = team1T3;
        this.team1T4 = team1T4;
        this.team1T5 = team1T5;
        this.team2Logo = team2Logo;
        this.team2Name = team2Name;
        this.team2Score = team2Score;
        this.team2T1 = team2T1;
        this.team2T2 = team2T2;
        this.team2T3 = team2T3;
        this.team2T4 = team2T4;
        this.team2T5 = team2T5;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNba1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNba1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so parent only provides layout parameters;
        // when attachToParent is true, the view is added to parent explicitly, so parent must be
        // non-null.
        View root = inflater.inflate(R.layout.list_item_nba_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNba1Binding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so a break from the labeled block leaves id
        // pointing at the first missing child and the exception below names it. For example, with
        // ext_section and team1_logo present but team1_name absent, the third lookup breaks and
        // the message reports team1_name; the later views are never looked up.
        int id = R.id.ext_section;
        missingId: {
            TextView extSection = ViewBindings.findChildViewById(rootView, id);
            if (extSection == null) {
                break missingId;
            }

            id = R.id.team1_logo;
            ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
            if (team1Logo == null) {
                break missingId;
            }

            id = R.id.team1_name;
            TextView team1Name = ViewBindings.findChildViewById(rootView, id);
            if (team1Name == null) {
                break missingId;
            }

            id = R.id.team1_score;
            TextView team1Score = ViewBindings.findChildViewById(rootView, id);
            if (team1Score == null) {
                break missingId;
            }

            id = R.id.team1_t1;
            TextView team1T1 = ViewBindings.findChildViewById(rootView, id);
            if (team1T1 == null) {
                break missingId;
            }

            id = R.id.team1_t2;
            TextView team1T2 = ViewBindings.findChildViewById(rootView, id);
            if (team1T2 == null) {
                break missingId;
            }

            id = R.id.team1_t3;
            TextView team1T3 = ViewBindings.findChildViewById(rootView, id);
            if (team1T3 == null) {
                break missingId;
            }

            id = R.id.team1_t4;
            TextView team1T4 = ViewBindings.findChildViewById(rootView, id);
            if (team1T4 == null) {
                break missingId;
            }

            id = R.id.team1_t5;
            TextView team1T5 = ViewBindings.findChildViewById(rootView, id);
            if (team1T5 == null) {
                break missingId;
            }

            // The second team block starts here, in the same order as the first: logo, name,
            // score, then t1 to t5.
            id = R.id.team2_logo;
            ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
            if (team2Logo == null) {
                break missingId;
            }

            id = R.id.team2_name;
            TextView team2Name = ViewBindings.findChildViewById(rootView, id);
            if (team2Name == null) {
                break missingId;
            }

            id = R.id.team2_score;
            TextView team2Score = ViewBindings.findChildViewById(rootView, id);
            if (team2Score == null) {
                break missingId;
            }

            id = R.id.team2_t1;
            TextView team2T1 = ViewBindings.findChildViewById(rootView, id);
            if (team2T1 == null) {
                break missingId;
            }

            id = R.id.team2_t2;
            TextView team2T2 = ViewBindings.findChildViewById(rootView, id);
            if (team2T2 == null) {
                break missingId;
            }

            id = R.id.team2_t3;
            TextView team2T3 = ViewBindings.findChildViewById(rootView, id);
            if (team2T3 == null) {
                break missingId;
            }

            id = R.id.team2_t4;
            TextView team2T4 = ViewBindings.findChildViewById(rootView, id);
            if (team2T4 == null) {
                break missingId;
            }

            id = R.id.team2_t5;
            TextView team2T5 = ViewBindings.findChildViewById(rootView, id);
            if (team2T5 == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; the cast requires a
            // LinearLayout root and throws ClassCastException otherwise.
            return new ListItemNba1Binding((LinearLayout) rootView, extSection, team1Logo, team1Name,
                    team1Score, team1T1, team1T2, team1T3, team1T4, team1T5, team2Logo, team2Name,
                    team2Score, team2T1, team2T2, team2T3, team2T4, team2T5, text1);
        }
        // Reached only through a break, so no holder is built whenever any one view is missing;
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
