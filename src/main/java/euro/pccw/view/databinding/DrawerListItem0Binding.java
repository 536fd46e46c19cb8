/*
 * Binds the drawer_list_item_0 layout: a FrameLayout root holding one CheckedTextView with id
 * text1. inflate inflates the layout and passes the root to bind. bind looks up text1 and either
 * wraps it with the root or throws naming the missing id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class DrawerListItem0Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as CheckedTextView, so callers can use its checked state directly.
     */
    @NonNull
    public final CheckedTextView text1;

    private DrawerListItem0Binding(@NonNull FrameLayout rootView,
            @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerListItem0Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerListItem0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root only when attachToParent is true; that case requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.drawer_list_item_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerListItem0Binding bind(@NonNull View rootView) {
        // If the view with id text1 is not a CheckedTextView, the assignment throws
        // ClassCastException rather than the missing-view error.
        int id = R.id.text1;
        CheckedTextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires the layout root to be a FrameLayout, otherwise ClassCastException.
        return new DrawerListItem0Binding((FrameLayout) rootView, text1);
    }
}
