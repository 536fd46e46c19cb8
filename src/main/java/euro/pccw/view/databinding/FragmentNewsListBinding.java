/*
 * Binds the news-list layout, whose root is a CoordinatorLayout, to six typed descendants: a
 * LinearLayout, a progress bar, a RecyclerView, a Spinner, a SwipeRefreshLayout and a TextView.
 * inflate turns the layout into a view tree and passes the root to bind. bind resolves each child
 * by id in that fixed order and either returns a holder with all of them or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * always describes the one tree it was built from.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvSpinner;

    /**
     * Reached only from bind, so every argument has already been checked for null.
     */
    private FragmentNewsListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull Spinner spinner,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvSpinner) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvSpinner = tvSpinner;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // The CoordinatorLayout returned here is the parent of every bound view, and it is the
        // view to place in the screen.
        return rootView;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, which leaves the root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout root; parent only supplies the type
        // of layout params for that root.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        // addView is called on parent without a check, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Lookups run in field order, and each overwrites id first, so a break always leaves
            // id at the view that failed.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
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
            // The refresh layout is found by searching the subtree, so it must sit below the
            // CoordinatorLayout root; the root itself is never matched by this search.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvSpinner;
            TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinner == null) {
                break missingId;
            }

            // Casting only at this point means a root of the wrong type is detected after all six
            // lookups pass, and it throws ClassCastException rather than the missing-view error.
            return new FragmentNewsListBinding((CoordinatorLayout) rootView, linearLayout,
                    progressBar, recyclerView, spinner, swipeRefreshLayout, tvSpinner);
        }
        // A miss on tvSpinner, the last lookup, still reports correctly, because id was set to its
        // value just before that search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
