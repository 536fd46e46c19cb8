/*
 * Binds the grid_gallery_1 layout: an AspectRatioLayout root with one ImageView child. inflate
 * creates the tree and forwards it to bind. bind fetches the image view by id and throws, naming
 * that id, if it is absent; otherwise the binding exposes the root through getRoot and the image
 * as a field.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.ui.widget.AspectRatioLayout;

import euro.pccw.view.R;

public final class GridGallery1Binding implements ViewBinding {
  @NonNull
  private final AspectRatioLayout rootView;

  @NonNull
  public final ImageView imageView;

  private GridGallery1Binding(@NonNull AspectRatioLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AspectRatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridGallery1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridGallery1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but returned unattached, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.grid_gallery_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridGallery1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a root that is not an
      // AspectRatioLayout fails with ClassCastException rather than the missing-view exception.
      return new GridGallery1Binding((AspectRatioLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
