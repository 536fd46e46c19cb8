/*
 * Binds a LinearLayout root holding playerIcon, an ImageView, and playerName and playerNumber, two
 * TextViews. inflate inflates detached, attaches only if asked, and passes the root to bind. bind
 * finds the three children in that order and builds the binding only when all exist. Otherwise it
 * throws NullPointerException with the resource name of the first missing id.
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

public final class WidgetFormatiionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView playerIcon;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerNumber;

    /**
     * Private; every argument is a successful lookup from bind.
     */
    private WidgetFormatiionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView playerIcon,
            @NonNull TextView playerName, @NonNull TextView playerNumber) {
        this.rootView = rootView;
        this.playerIcon = playerIcon;
        this.playerName = playerName;
        this.playerNumber = playerNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFormatiionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFormatiionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_formatiion_view, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetFormatiionViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.playerIcon;
            ImageView playerIcon = ViewBindings.findChildViewById(rootView, id);
            if (playerIcon == null) {
                break missingId;
            }

            id = R.id.playerName;
            // Example: a layout with playerIcon and playerNumber but no playerName breaks here, so
            // the message names playerName even though playerNumber exists.
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.playerNumber;
            TextView playerNumber = ViewBindings.findChildViewById(rootView, id);
            if (playerNumber == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all lookups; a root of another type throws
            // ClassCastException.
            return new WidgetFormatiionViewBinding((LinearLayout) rootView, playerIcon, playerName, playerNumber);
        }
        // Reached only via a break, with id set to the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
