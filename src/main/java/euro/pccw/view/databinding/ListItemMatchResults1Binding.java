/*
 * Wraps the list_item_match_results_1 layout, exposing its LinearLayout root and four TextViews
 * for a date, a score and two team names. inflate builds the view tree and delegates to bind,
 * which looks each child up in a fixed order and constructs the holder only when all four are
 * found.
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

public final class ListItemMatchResults1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView matchDate;

    @NonNull
    public final TextView matchScore;

    @NonNull
    public final TextView team1Name;

    @NonNull
    public final TextView team2Name;

    private ListItemMatchResults1Binding(@NonNull LinearLayout rootView, @NonNull TextView matchDate,
            @NonNull TextView matchScore, @NonNull TextView team1Name, @NonNull TextView team2Name) {
        this.rootView = rootView;
        this.matchDate = matchDate;
        this.matchScore = matchScore;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMatchResults1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMatchResults1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only lends layout parameters; when
        // attachToParent is true, the view is added to parent by hand, so parent must not be null.
        View root = inflater.inflate(R.layout.list_item_match_results_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMatchResults1Binding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a break leaves the labeled
        // block the exception names the first view that was absent; for example, if match_date
        // exists but match_score does not, the message reports match_score.
        int id = R.id.match_date;
        missingId: {
            TextView matchDate = ViewBindings.findChildViewById(rootView, id);
            if (matchDate == null) {
                break missingId;
            }

            id = R.id.match_score;
            TextView matchScore = ViewBindings.findChildViewById(rootView, id);
            if (matchScore == null) {
                break missingId;
            }

            id = R.id.team1_name;
            TextView team1Name = ViewBindings.findChildViewById(rootView, id);
            if (team1Name == null) {
                break missingId;
            }

            id = R.id.team2_name;
            TextView team2Name = ViewBindings.findChildViewById(rootView, id);
            if (team2Name == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type raises
            // ClassCastException here.
            return new ListItemMatchResults1Binding((LinearLayout) rootView, matchDate, matchScore,
                    team1Name, team2Name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
