/*
 * Binds the grid_gallery_euro_1 layout: an AspectRatioLayout root holding one ImageView and two
 * TextViews, publish_day and publish_month. inflate builds the tree and passes it to bind. bind
 * looks up the three children by id in that order and, once all are found, casts the root and
 * stores every view in final fields. If any child is missing, it throws, naming the first absent
 * id, and no binding is created.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.ui.widget.AspectRatioLayout;

import euro.pccw.view.R;

public final class GridGalleryEuro1Binding implements ViewBinding {
  @NonNull
  private final AspectRatioLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView publishDay;

  @NonNull
  public final TextView publishMonth;

  private GridGalleryEuro1Binding(@NonNull AspectRatioLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView publishDay, @NonNull TextView publishMonth) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.publishDay = publishDay;
    this.publishMonth = publishMonth;
  }

  @Override
  @NonNull
  public AspectRatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridGalleryEuro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridGalleryEuro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets up parent-suited layout params and still
    // returns the layout root needed by bind.
    View root = inflater.inflate(R.layout.grid_gallery_euro_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridGalleryEuro1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup. For example, if publish_month is absent, the image and
    // publish_day lookups succeed, id holds the publish_month id at the break, and the message
    // reports that name.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.publish_day;
      TextView publishDay = ViewBindings.findChildViewById(rootView, id);
      if (publishDay == null) {
        break missingId;
      }

      id = R.id.publish_month;
      TextView publishMonth = ViewBindings.findChildViewById(rootView, id);
      if (publishMonth == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be an AspectRatioLayout, or the
      // cast throws ClassCastException.
      return new GridGalleryEuro1Binding((AspectRatioLayout) rootView, imageView, publishDay,
          publishMonth);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
