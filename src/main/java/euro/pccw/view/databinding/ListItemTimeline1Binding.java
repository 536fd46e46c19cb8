/*
 * Holds one inflated list_item_timeline_1 view tree: a ConstraintLayout root with five TextViews
 * and one ImageView as final fields. The inflate overloads create the tree and hand it to bind.
 * bind resolves the six ids in a fixed order and constructs the holder through the private
 * constructor only once all of them are found. An instance therefore always has every field
 * non-null, and a layout missing any child produces an exception naming the first absent id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListItemTimeline1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the child with id event_time.
   */
  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView extraName;

  @NonNull
  public final TextView extraType;

  /**
   * Bound to the child with id match_icon; it is the only image view in this holder.
   */
  @NonNull
  public final ImageView matchIcon;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final TextView playerName;

  private ListItemTimeline1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventTime, @NonNull TextView extraName, @NonNull TextView extraType,
      @NonNull ImageView matchIcon, @NonNull TextView matchType, @NonNull TextView playerName) {
    this.rootView = rootView;
    this.eventTime = eventTime;
    this.extraName = extraName;
    this.extraType = extraType;
    this.matchIcon = matchIcon;
    this.matchType = matchType;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTimeline1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTimeline1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root; attachment stays
    // false here so the returned view is the layout's root.
    View root = inflater.inflate(R.layout.list_item_timeline_1, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the inflated root available for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTimeline1Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.extra_name;
      TextView extraName = ViewBindings.findChildViewById(rootView, id);
      if (extraName == null) {
        break missingId;
      }

      id = R.id.extra_type;
      TextView extraType = ViewBindings.findChildViewById(rootView, id);
      if (extraType == null) {
        break missingId;
      }

      // The lookup's type is inferred from the variable, so a view with this id that is not an
      // ImageView throws a ClassCastException here instead of reaching the missing-id path.
      id = R.id.match_icon;
      ImageView matchIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchIcon == null) {
        break missingId;
      }

      id = R.id.match_type;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      // For example, if only player_name is absent, the five earlier lookups succeed and the
      // exception names player_name.
      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemTimeline1Binding((ConstraintLayout) rootView, eventTime, extraName,
          extraType, matchIcon, matchType, playerName);
    }
    // Only reached through a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
