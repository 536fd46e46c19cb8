/*
 * Binds the ground layout: a RelativeLayout root with a LinearLayout content area and an ImageView
 * tick. inflate builds the tree and hands it to bind. bind looks up content and then tick by id,
 * and returns a binding holding both with the root. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class GroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView tick;

  private GroundBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView tick) {
    this.rootView = rootView;
    this.content = content;
    this.tick = tick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root rather than parent, since attachToRoot is false; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in order, content then tick. If content is absent, id holds the content id and
    // tick is never searched; if only tick is absent, id holds the tick id.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // Casting after both lookups means a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      return new GroundBinding((RelativeLayout) rootView, content, tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
