/*
 * Holds the list_item_match_widget_league layout, whose LinearLayout root is exposed twice, as the
 * root and as llItem, together with a TextView text1. inflate creates the views and passes them to
 * bind, which resolves text1 and throws a NullPointerException naming its ID if it is absent.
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

public final class ListItemMatchWidgetLeagueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView text1;

    private ListItemMatchWidgetLeagueBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llItem, @NonNull TextView text1) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMatchWidgetLeagueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMatchWidgetLeagueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so parent only supplies layout parameters; if attachToParent is
        // true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.list_item_match_widget_league, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMatchWidgetLeagueBinding bind(@NonNull View rootView) {
        // This cast makes bind require a LinearLayout root; any other type throws
        // ClassCastException before any lookup.
        LinearLayout llItem = (LinearLayout) rootView;

        int id = R.id.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ListItemMatchWidgetLeagueBinding((LinearLayout) rootView, llItem, text1);
    }
}
