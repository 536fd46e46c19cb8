/*
 * Binds one LinearLayout row with two TextViews, eventMinute and eventText, and an ImageView,
 * eventTypeImage. inflate creates the view detached, adds it to the parent only when asked, and
 * always ends in bind. bind looks up the three children in declaration order and constructs the
 * binding only when all are present. Otherwise it throws NullPointerException with the resource
 * name of the first missing id.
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

public final class VodTimelineRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView eventMinute;

    @NonNull
    public final TextView eventText;

    @NonNull
    public final ImageView eventTypeImage;

    /**
     * Private; the only caller is bind, which passes lookup results it has already checked for
     * null.
     */
    private VodTimelineRowBinding(@NonNull LinearLayout rootView, @NonNull TextView eventMinute,
            @NonNull TextView eventText, @NonNull ImageView eventTypeImage) {
        this.rootView = rootView;
        this.eventMinute = eventMinute;
        this.eventText = eventText;
        this.eventTypeImage = eventTypeImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodTimelineRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the row is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodTimelineRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vod_timeline_row, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodTimelineRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.eventMinute;
            TextView eventMinute = ViewBindings.findChildViewById(rootView, id);
            if (eventMinute == null) {
                break missingId;
            }

            id = R.id.eventText;
            // Example: if eventMinute is found but eventText is not, id equals R.id.eventText at
            // the break, and eventTypeImage is never looked up.
            TextView eventText = ViewBindings.findChildViewById(rootView, id);
            if (eventText == null) {
                break missingId;
            }

            id = R.id.eventTypeImage;
            ImageView eventTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeImage == null) {
                break missingId;
            }

            return new VodTimelineRowBinding((LinearLayout) rootView, eventMinute, eventText, eventTypeImage);
        }
        // Only reachable through a break, so id names exactly the one lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
