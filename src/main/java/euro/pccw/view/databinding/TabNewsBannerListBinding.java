/*
 * Binds the tab_news_banner_list layout, a FrameLayout root holding a banner text view and left
 * and right icons. bind treats the root itself as bannerContainer, then finds the text view and
 * both icons in that order. It throws with the name of the first absent id. inflate creates the
 * root and passes it through bind.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class TabNewsBannerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView bannerTextView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  private TabNewsBannerListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull TextView bannerTextView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerTextView = bannerTextView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNewsBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNewsBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The view is added below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_news_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNewsBannerListBinding bind(@NonNull View rootView) {
    // The root layout doubles as the banner container
    FrameLayout bannerContainer = (FrameLayout) rootView;
    // id holds the view being looked up, so a failed lookup reports it
    int id = R.id.bannerTextView;
    TextView bannerTextView = ViewBindings.findChildViewById(rootView, R.id.bannerTextView);
    if (bannerTextView != null) {
      // id is set before each lookup, so when the text view is found but left_icon is not, the
      // throw reports left_icon.
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.left_icon);
      if (leftIcon != null) {
        id = R.id.right_icon;
        ImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.right_icon);
        if (rightIcon != null) {
          // bannerContainer fills both the rootView and bannerContainer slots.
          return new TabNewsBannerListBinding(bannerContainer, bannerContainer, bannerTextView,
              leftIcon, rightIcon);
        }
      }
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
