/*
 * Binds the grid_gallery_euro layout: an AspectRatioLayout root containing an ImageView and a
 * FrameLayout with id more. inflate creates the tree and passes it to bind. bind resolves both
 * children by id, image first, and returns a binding with the root and both views. If either child
 * is missing, bind throws, naming the first one it could not find.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.ui.widget.AspectRatioLayout;

import euro.pccw.view.R;

public final class GridGalleryEuroBinding implements ViewBinding {
  @NonNull
  private final AspectRatioLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout more;

  private GridGalleryEuroBinding(@NonNull AspectRatioLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout more) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.more = more;
  }

  @Override
  @NonNull
  public AspectRatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridGalleryEuroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridGalleryEuroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root rather than parent is returned for bind.
    View root = inflater.inflate(R.layout.grid_gallery_euro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridGalleryEuroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if more is missing while the image exists, id holds the more id at the break,
    // and the exception names that view. If the image is missing, more is never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.more;
      FrameLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a non-AspectRatioLayout root raises
      // ClassCastException.
      return new GridGalleryEuroBinding((AspectRatioLayout) rootView, imageView, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
