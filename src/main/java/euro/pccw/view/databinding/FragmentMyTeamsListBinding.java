/*
 * Gives typed access to the root FrameLayout of the my-teams-list layout and nothing else, since
 * bind looks up no children. Either inflate overload ends in bind, which only null-checks the root
 * and casts it.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class FragmentMyTeamsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentMyTeamsListBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTeamsListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root stays detached and its XML layout params are not
        // applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTeamsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means the result is the layout root itself; a non-null parent is
        // needed only when attachToParent asks for addView.
        View root = inflater.inflate(R.layout.fragment_my_teams_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTeamsListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than FrameLayout throws ClassCastException here.
        return new FragmentMyTeamsListBinding((FrameLayout) rootView);
    }
}
