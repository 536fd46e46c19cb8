/*
 * Binds a RelativeLayout root to two required children, iconButton and iconDescription. inflate
 * always produces a detached view, optionally adds it to the parent, and then hands it to bind.
 * bind looks both children up in order and either builds the binding or throws
 * NullPointerException naming the first id it did not find.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class TvplusButtonsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both fields are non-null for any instance, because the constructor is private and called
     * only after successful lookups.
     */
    @NonNull
    public final ImageButton iconButton;

    @NonNull
    public final TextView iconDescription;

    private TvplusButtonsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton iconButton,
            @NonNull TextView iconDescription) {
        this.rootView = rootView;
        this.iconButton = iconButton;
        this.iconDescription = iconDescription;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvplusButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvplusButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tvplus_buttons, parent, false);
        // Requires a non-null parent when true; a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvplusButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iconButton;
            ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            id = R.id.iconDescription;
            // Reached only if iconButton was found; if this lookup fails, id still holds
            // R.id.iconDescription for the message below.
            TextView iconDescription = ViewBindings.findChildViewById(rootView, id);
            if (iconDescription == null) {
                break missingId;
            }

            return new TvplusButtonsBinding((RelativeLayout) rootView, iconButton, iconDescription);
        }
        // getResourceName converts the int id into a readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
