/*
 * Wraps an inflated TableLayout that has no child view fields: bind only checks the root for null
 * and casts it, and getRoot hands it back.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class TeamPerformanceTableBinding implements ViewBinding {
    @NonNull
    private final TableLayout rootView;

    private TeamPerformanceTableBinding(@NonNull TableLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamPerformanceTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so nothing is attached and the root gets no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamPerformanceTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.team_performance_table, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamPerformanceTableBinding bind(@NonNull View rootView) {
        // Unlike the other bindings in this package, there are no child lookups here, so this
        // explicit null check is the only guard; a non-null root that is not a TableLayout fails
        // at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TeamPerformanceTableBinding((TableLayout) rootView);
    }
}
