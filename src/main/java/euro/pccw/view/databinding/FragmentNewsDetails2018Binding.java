/*
 * Binds the news-details layout: a RelativeLayout root holding an ad control view, a progress bar
 * and a RecyclerView. inflate passes the inflated root to bind, which looks up those three
 * descendants by id in that order. bind stops at the first one missing with a NullPointerException
 * naming its resource; otherwise it builds the holder with all four views.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.banner.AdControlView;

import euro.pccw.view.R;

public final class FragmentNewsDetails2018Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdControlView adControlView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so a binding can only come from bind after all three lookups have succeeded.
     */
    private FragmentNewsDetails2018Binding(@NonNull RelativeLayout rootView,
            @NonNull AdControlView adControlView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adControlView = adControlView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsDetails2018Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsDetails2018Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the root's layout params here. Attaching happens below,
        // and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_details_2018, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsDetails2018Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.adControlView;
            // The search covers only views below the root, so each of these ids must be on a
            // descendant, not on the RelativeLayout itself.
            AdControlView adControlView = ViewBindings.findChildViewById(rootView, id);
            if (adControlView == null) {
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

            // The root is cast only after every lookup, so a missing child is reported before a
            // wrong root type would throw ClassCastException.
            return new FragmentNewsDetails2018Binding((RelativeLayout) rootView, adControlView, progressBar, recyclerView);
        }
        // If adControlView and progressBar exist but recyclerView does not, id still holds
        // recyclerView's id from the last assignment, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
