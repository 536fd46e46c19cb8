/*
 * Wraps the drawer_main layout, whose root is itself a ListView with no child views to bind, so
 * the binding exposes only that root.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class DrawerMainBinding implements ViewBinding {
    /**
     * The ListView root that getRoot returns; it is the only view this binding holds.
     */
    @NonNull
    private final ListView rootView;

    private DrawerMainBinding(@NonNull ListView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the ListView root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.drawer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerMainBinding bind(@NonNull View rootView) {
        // No child lookup precedes this, so a null root is rejected here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the drawer_main root is not a ListView.
        return new DrawerMainBinding((ListView) rootView);
    }
}
