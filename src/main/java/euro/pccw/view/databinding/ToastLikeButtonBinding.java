/*
 * Binds a LinearLayout root holding a count TextView and a logo ImageView. Both inflate overloads
 * end in bind, which checks count and then logo. It constructs the binding only when both are
 * found, and otherwise throws with the resource name of the first missing id.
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

public final class ToastLikeButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView logo;

    private ToastLikeButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull ImageView logo) {
        this.rootView = rootView;
        this.count = count;
        this.logo = logo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLikeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: null parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLikeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; adding to the parent is a separate step, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toast_like_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLikeButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.count;
            // If count is absent, the message names count even when logo is also absent, because
            // the break comes first.
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups pass; a root of another type
            // throws ClassCastException here.
            return new ToastLikeButtonBinding((LinearLayout) rootView, count, logo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
