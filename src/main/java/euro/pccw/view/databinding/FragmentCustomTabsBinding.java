/*
 * Binds the fragment_custom_tabs layout, whose CoordinatorLayout root must contain a FrameLayout
 * with id container and a TabBar with id tabs. inflate builds the tree from that layout, and bind
 * checks container first, then tabs, before constructing the binding.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.ui.widget.TabBar;

import euro.pccw.view.R;

public final class FragmentCustomTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabBar tabs;

  private FragmentCustomTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull TabBar tabs) {
    this.rootView = rootView;
    this.container = container;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; addView on the next line does
    // that only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTabsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // If both ids are absent, only container is named in the exception, because it is checked
    // first.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabBar tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after both children are found, so a wrong root
      // type shows up as a ClassCastException rather than as a missing-view error.
      return new FragmentCustomTabsBinding((CoordinatorLayout) rootView, container, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
