/*
 * Wraps an inflated team history row: a RelativeLayout root holding nine required child views,
 * exposed as public final fields. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order. It constructs the binding only when every child is present. Otherwise it
 * throws NullPointerException with the resource name of the first id it could not find. Callers
 * read the fields after construction, and no field is ever reassigned.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class TeamHistoryListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is non-null whenever a binding exists, since bind constructs one only
     * after every lookup succeeded.
     */
    @NonNull
    public final TextView awayTeam;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView homeTeam;

    @NonNull
    public final TextView iconWDL;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final TextView overtime;

    @NonNull
    public final TextView penalty;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView status;

    /**
     * Private so that instances come only from bind, which has already null-checked every argument
     * it passes here.
     */
    private TeamHistoryListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView awayTeam,
            @NonNull TextView date, @NonNull TextView homeTeam, @NonNull TextView iconWDL,
            @NonNull LinearLayout linearLayout1, @NonNull TextView overtime, @NonNull TextView penalty,
            @NonNull RelativeLayout relativeLayout1, @NonNull TextView score, @NonNull TextView status) {
        this.rootView = rootView;
        this.awayTeam = awayTeam;
        this.date = date;
        this.homeTeam = homeTeam;
        this.iconWDL = iconWDL;
        this.linearLayout1 = linearLayout1;
        this.overtime = overtime;
        this.penalty = penalty;
        this.relativeLayout1 = relativeLayout1;
        this.score = score;
        this.status = status;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent to build the root's layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached; a given parent only supplies layout params, and attaching is
        // a separate step below, so bind receives a root that is not yet attached by the inflater
        // either way.
        View root = inflater.inflate(R.layout.team_history_list_item, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so
        // callers must pass a parent in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamHistoryListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.awayTeam;
            // Example: if awayTeam, date and homeTeam are found but iconWDL is null, id still
            // holds R.id.iconWDL when the break runs, and the message names that resource; because
            // lookups run in this order, the reported id is always the earliest absent one.
            TextView awayTeam = ViewBindings.findChildViewById(rootView, id);
            if (awayTeam == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.homeTeam;
            TextView homeTeam = ViewBindings.findChildViewById(rootView, id);
            if (homeTeam == null) {
                break missingId;
            }

            id = R.id.iconWDL;
            TextView iconWDL = ViewBindings.findChildViewById(rootView, id);
            if (iconWDL == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.overtime;
            TextView overtime = ViewBindings.findChildViewById(rootView, id);
            if (overtime == null) {
                break missingId;
            }

            id = R.id.penalty;
            TextView penalty = ViewBindings.findChildViewById(rootView, id);
            if (penalty == null) {
                break missingId;
            }

            id = R.id.relativeLayout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // The root cast happens only here, after all ten lookups succeed, so a missing child
            // is reported before a wrong root type.
            return new TeamHistoryListItemBinding((RelativeLayout) rootView, awayTeam, date, homeTeam, iconWDL,
                    linearLayout1, overtime, penalty, relativeLayout1, score, status);
        }
        // Reached only through a break; getResourceName turns the int id into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
