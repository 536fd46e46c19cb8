/*
 * Holds one inflated list_item_time view tree: a ConstraintLayout root and a single ImageView
 * child. Both inflate overloads create the tree and pass it to bind. bind checks for the one
 * required child and calls the private constructor only when that child is present. Otherwise it
 * throws, so an existing instance always has a non-null eventIcon.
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

public final class ListItemTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventIcon;

  private ListItemTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eventIcon) {
    this.rootView = rootView;
    this.eventIcon = eventIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so bind gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTimeBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report it by resource name.
    int id;
    missingId: {
      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ListItemTimeBinding((ConstraintLayout) rootView, eventIcon);
    }
    // Only reached through the break, so id is event_icon and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
