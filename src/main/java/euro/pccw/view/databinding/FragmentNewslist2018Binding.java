/*
 * Binds the 2018 news-list layout, whose root is a LinearLayout, to its RecyclerView, Spinner and
 * SwipeRefreshLayout. inflate inflates the layout and calls bind on the root. bind looks the three
 * views up by id in that order and throws a NullPointerException naming the first absent one, or
 * else returns a holder whose final fields all refer into the same tree.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentNewslist2018Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances come only from bind with all three children already found.
     */
    private FragmentNewslist2018Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull Spinner spinner,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewslist2018Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached, and its XML layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewslist2018Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root; attaching is left to the explicit addView,
        // which runs only when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_newslist_2018, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewslist2018Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // findChildViewById looks only beneath the root, so the ids must be on descendants of
            // the LinearLayout, not on the root.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // A SwipeRefreshLayout matching this id is needed even if the first two views exist;
            // without it, id points here and binding fails.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, so with a root of another type a missing child
            // is still reported first; if all three children are found, the cast throws
            // ClassCastException.
            return new FragmentNewslist2018Binding((LinearLayout) rootView, recyclerView, spinner,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
