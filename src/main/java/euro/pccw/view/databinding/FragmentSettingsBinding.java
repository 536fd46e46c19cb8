/*
 * Wraps the settings layout, whose root is a ScrollView, and exposes only that root, with no child
 * lookups. inflate delegates to bind, which null-checks the root and casts it.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private FragmentSettingsBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the ScrollView root itself; attaching happens only through
        // addView, and only when a non-null parent is given with attachToParent true.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of a type other than ScrollView throws ClassCastException here.
        return new FragmentSettingsBinding((ScrollView) rootView);
    }
}
