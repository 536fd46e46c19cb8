/*
 * Binds the second settings layout, a RelativeLayout root holding a LinearLayout and a WebView.
 * inflate inflates the layout and passes the root to bind. bind looks up both children by id and
 * throws a NullPointerException naming the first one missing; otherwise it returns a holder of
 * three final views from the same tree.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentSettingsTwoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final WebView nowloginurl;

    /**
     * Private, so a binding exists only after bind has found both children.
     */
    private FragmentSettingsTwoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout linearLayout1, @NonNull WebView nowloginurl) {
        this.rootView = rootView;
        this.linearLayout1 = linearLayout1;
        this.nowloginurl = nowloginurl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and its XML layout params are not
        // applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root instead of parent; attaching is done separately, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsTwoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.linearLayout1;
            // Only descendants of the root are searched, so linearLayout1 must be below the
            // RelativeLayout, not the root itself.
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.nowloginurl;
            // If linearLayout1 is found but nowloginurl is not, id now holds nowloginurl's id, and
            // that is the name in the thrown message.
            WebView nowloginurl = ViewBindings.findChildViewById(rootView, id);
            if (nowloginurl == null) {
                break missingId;
            }

            // The root cast runs only after both lookups, so a root that is not a RelativeLayout
            // throws ClassCastException only when both children exist.
            return new FragmentSettingsTwoBinding((RelativeLayout) rootView, linearLayout1,
                    nowloginurl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
