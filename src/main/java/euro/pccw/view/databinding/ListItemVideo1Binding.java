/*
 * Gives typed access to the views of list_item_video_1: a FrameLayout root with an aspect-ratio
 * layout, an image and two TextViews. inflate creates the hierarchy and hands it to bind. bind
 * looks the four children up by id, returning a binding only when all are found, so callers can
 * use every field without null checks.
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

import com.obmemex.nowsports.ui.widget.AspectRatioLayout;

import euro.pccw.view.R;

public final class ListItemVideo1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioLayout frameLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private: only bind builds instances, and it passes every view after checking each one for
   * null.
   */
  private ListItemVideo1Binding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioLayout frameLayout, @NonNull ImageView image1, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.image1 = image1;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below. With attachToParent true, a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_video_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideo1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that misses stops the rest. For example, if
      // image1 is absent, the block exits right after its lookup, while id still holds image1's
      // id. The exception then names image1, and the text1 and text2 lookups never run.
      id = R.id.frameLayout;
      AspectRatioLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.text1;
      // Both text lookups search the whole subtree of the root, so text1 and text2 need distinct
      // ids to resolve to different views.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast throws a ClassCastException if
      // the root is not a FrameLayout.
      return new ListItemVideo1Binding((FrameLayout) rootView, frameLayout, image1, text1, text2);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
