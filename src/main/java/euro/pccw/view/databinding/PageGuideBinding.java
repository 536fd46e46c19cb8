/*
 * Wraps the inflated page_guide layout, a ConstraintLayout root with two ImageView children. Each
 * inflate overload ends in bind, which resolves baseView and then guideView and constructs the
 * binding only when both exist. Otherwise bind throws a NullPointerException carrying the resource
 * name of the first id that was not found.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * A view binding wrapper for the layout page_guide.xml
 */
public final class PageGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseView;

  @NonNull
  public final ImageView guideView;

  private PageGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView baseView,
      @NonNull ImageView guideView) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so any layout_
    // attributes on the root of page_guide.xml are dropped. Use the three-argument form when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGuideBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.baseView;
      ImageView baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.guideView;
      ImageView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // Both ImageViews are known to be non-null here. The cast to ConstraintLayout holds only
      // when rootView is this layout's root; any other view type throws ClassCastException.
      return new PageGuideBinding((ConstraintLayout) rootView, baseView, guideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
