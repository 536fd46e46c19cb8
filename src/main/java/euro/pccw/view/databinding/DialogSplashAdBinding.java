/*
 * Gives typed access to the dialog_splash_ad layout, whose ConstraintLayout root holds one
 * required AdControlView. inflate inflates the layout and passes the root to bind. bind looks up
 * that single child and either wraps it together with the root or throws naming its id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.banner.AdControlView;

import euro.pccw.view.R;

public final class DialogSplashAdBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; bind casts the inflated view to ConstraintLayout to
     * fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdControlView adControl;

    private DialogSplashAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdControlView adControl) {
        this.rootView = rootView;
        this.adControl = adControl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_splash_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSplashAdBinding bind(@NonNull View rootView) {
        // With one required view there is no labeled block: a null lookup throws straight away,
        // naming adControl's resource name.
        int id = R.id.adControl;
        AdControlView adControl = ViewBindings.findChildViewById(rootView, id);
        if (adControl == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new DialogSplashAdBinding((ConstraintLayout) rootView, adControl);
    }
}
