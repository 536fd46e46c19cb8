/*
 * Wraps the dummy layout, whose LinearLayout root has no child views to bind, so the binding holds
 * only that root.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class DummyBinding implements ViewBinding {
    /**
     * The LinearLayout root that getRoot returns; the binding holds no other views.
     */
    @NonNull
    private final LinearLayout rootView;

    private DummyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DummyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DummyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root only when attachToParent is true; a null parent in
        // that case makes addView throw.
        View root = inflater.inflate(R.layout.dummy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DummyBinding bind(@NonNull View rootView) {
        // With nothing else to look up, this check is the only guard against a null root and
        // throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the dummy root is not a LinearLayout.
        return new DummyBinding((LinearLayout) rootView);
    }
}
