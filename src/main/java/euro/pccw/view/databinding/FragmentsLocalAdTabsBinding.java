/*
 * Binds the fragments_local_ad_tabs layout. Its LinearLayout root holds a FrameLayout container, a
 * CustomScrollView, a TabBar, an ImageView and three TextViews. inflate produces the tree and
 * passes it to bind, which looks up the children by id in declaration order and stops at the first
 * missing one, throwing with its resource name. Otherwise bind returns a binding whose public
 * final fields give direct access to each view, with the root reachable through both getRoot and
 * linearLayout.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.ui.widget.CustomScrollView;
import com.obmemex.nowsports.ui.widget.TabBar;

import euro.pccw.view.R;

public final class FragmentsLocalAdTabsBinding implements ViewBinding {
  /**
   * Refers to the same object as the public linearLayout field, so either one can be used to reach
   * the layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomScrollView customScrollView;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabBar tabs;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvAdContent2;

  @NonNull
  public final TextView tvAdContent3;

  private FragmentsLocalAdTabsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull CustomScrollView customScrollView,
      @NonNull ImageView ivAdLogo, @NonNull LinearLayout linearLayout, @NonNull TabBar tabs,
      @NonNull TextView tvAdContent, @NonNull TextView tvAdContent2,
      @NonNull TextView tvAdContent3) {
    this.rootView = rootView;
    this.container = container;
    this.customScrollView = customScrollView;
    this.ivAdLogo = ivAdLogo;
    this.linearLayout = linearLayout;
    this.tabs = tabs;
    this.tvAdContent = tvAdContent;
    this.tvAdContent2 = tvAdContent2;
    this.tvAdContent3 = tvAdContent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsLocalAdTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsLocalAdTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params suited to parent and returns
    // the inflated root, which is the view bind expects. Attaching, when requested, happens
    // through addView.
    View root = inflater.inflate(R.layout.fragments_local_ad_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsLocalAdTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. For example, if tabs is missing, the container, scroll
    // view and logo lookups succeed, id holds the tabs id at the break, and the three TextViews
    // are never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customScrollView;
      CustomScrollView customScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customScrollView == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up by id, because findChildViewById searches
      // only below rootView. No lookup happens here, so this step cannot break out.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tabs;
      TabBar tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_content2;
      TextView tvAdContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent2 == null) {
        break missingId;
      }

      id = R.id.tv_ad_content3;
      TextView tvAdContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent3 == null) {
        break missingId;
      }

      // Both the root argument and linearLayout come from rootView, so the two fields are
      // identical. A non-LinearLayout root would already have failed the earlier cast, so this
      // cast does not throw.
      return new FragmentsLocalAdTabsBinding((LinearLayout) rootView, container, customScrollView,
          ivAdLogo, linearLayout, tabs, tvAdContent, tvAdContent2, tvAdContent3);
    }
    // Reached only through a break. The resource name makes the exception identify the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
