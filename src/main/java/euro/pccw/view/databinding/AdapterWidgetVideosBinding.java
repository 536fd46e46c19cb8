/*
 * Holds typed references to a CardView root and the five child views of the adapter_widget_videos
 * layout (three text views and two image views), so callers read fields instead of searching the
 * tree. Both inflate overloads end in bind, which looks each child up once by id and either builds
 * the holder or throws a NullPointerException naming the first absent view. The fields are final
 * and set only in the private constructor, so every instance comes from bind, either directly or
 * through inflate.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class AdapterWidgetVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView title;

  private AdapterWidgetVideosBinding(@NonNull CardView rootView, @NonNull TextView category,
      @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView playButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.description = description;
    this.image = image;
    this.playButton = playButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWidgetVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is never added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWidgetVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_widget_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWidgetVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the supplied root is a
      // CardView and throws ClassCastException otherwise.
      return new AdapterWidgetVideosBinding((CardView) rootView, category, description, image,
          playButton, title);
    }
    // getResourceName turns the saved int id into its package:type/name form for the message; if
    // image and title were both absent, the message names image because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
