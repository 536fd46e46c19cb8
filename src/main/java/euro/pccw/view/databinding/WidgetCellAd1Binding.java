/*
 * Binds a FrameLayout root holding one required AdControlView child. inflate produces a detached
 * view and attaches it on request. bind either finds adControl and builds the binding, or throws
 * NullPointerException naming that id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.banner.AdControlView;

import euro.pccw.view.R;

public final class WidgetCellAd1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null for every instance, since bind constructs one only after the lookup succeeds.
     */
    @NonNull
    public final AdControlView adControl;

    private WidgetCellAd1Binding(@NonNull FrameLayout rootView, @NonNull AdControlView adControl) {
        this.rootView = rootView;
        this.adControl = adControl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCellAd1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent given, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCellAd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_cell_ad_1, parent, false);
        // Needs a non-null parent when attachToParent is true; a null one throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCellAd1Binding bind(@NonNull View rootView) {
        // With only one lookup, the break can only leave id set to R.id.adControl.
        int id;
        missingId: {
            id = R.id.adControl;
            AdControlView adControl = ViewBindings.findChildViewById(rootView, id);
            if (adControl == null) {
                break missingId;
            }

            // The cast happens after the lookup; a root that is not a FrameLayout throws
            // ClassCastException.
            return new WidgetCellAd1Binding((FrameLayout) rootView, adControl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
