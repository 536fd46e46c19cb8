/*
 * Binds the simaple_a layout, a ConstraintLayout root with one required Button. inflate inflates
 * the layout and hands the root to bind. bind finds the button by id and throws a
 * NullPointerException naming its resource if it is absent; otherwise it returns a holder of the
 * root and button.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentSimapleABinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button1;

    /**
     * Private, so instances come only from bind, after the button lookup has succeeded.
     */
    private FragmentSimapleABinding(@NonNull ConstraintLayout rootView, @NonNull Button button1) {
        this.rootView = rootView;
        this.button1 = button1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimapleABinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and its XML layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimapleABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflated ConstraintLayout itself is returned; addView attaches it only
        // on request and needs a non-null parent then.
        View root = inflater.inflate(R.layout.fragment_simaple_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimapleABinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.button1;
            // The search starts below the root, so button1 must be a descendant, and a button on
            // the root itself would not be found.
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, and only once
            // button1 has been found.
            return new FragmentSimapleABinding((ConstraintLayout) rootView, button1);
        }
        // With a single lookup, a failure always means button1 is missing, and its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
