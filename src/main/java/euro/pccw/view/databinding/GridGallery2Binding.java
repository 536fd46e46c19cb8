/*
 * Binds the grid_gallery_2 layout, which has an AspectRatioLayout root and a single ImageView
 * looked up by id. inflate builds the tree, optionally adds it to parent, and hands it to bind.
 * bind returns a binding holding the root and the image, or throws with the resource name of the
 * image id when that view is missing.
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

public final class GridGallery2Binding implements ViewBinding {
  @NonNull
  private final AspectRatioLayout rootView;

  @NonNull
  public final ImageView imageView;

  private GridGallery2Binding(@NonNull AspectRatioLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AspectRatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridGallery2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridGallery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root instead of parent, letting bind
    // cast it.
    View root = inflater.inflate(R.layout.grid_gallery_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridGallery2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a wrong root type surfaces as ClassCastException,
      // not as a missing-view error.
      return new GridGallery2Binding((AspectRatioLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
