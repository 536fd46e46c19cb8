/*
 * Gives typed access to the list_item_match_event_1 layout, whose root is an androidx
 * ConstraintLayout holding six required views for one event row. The inflate overloads delegate to
 * bind. bind resolves the children in declaration order and either returns a fully populated
 * binding or throws on the first id it cannot find.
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

public final class ListItemMatchEvent1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView extraName;

  @NonNull
  public final TextView extraType;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final TextView playerName;

  private ListItemMatchEvent1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventTime, @NonNull TextView extraName, @NonNull TextView extraType,
      @NonNull ImageView icon, @NonNull TextView matchType, @NonNull TextView playerName) {
    this.rootView = rootView;
    this.eventTime = eventTime;
    this.extraName = extraName;
    this.extraType = extraType;
    this.icon = icon;
    this.matchType = matchType;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchEvent1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the root and the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchEvent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below is the single place where the view may be
    // attached.
    View root = inflater.inflate(R.layout.list_item_match_event_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchEvent1Binding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error message below.
    int id;
    // Each missing view sets id and breaks to the throw after the block; finding all six returns
    // from inside the block.
    missingId: {
      // Lookups are scoped to rootView, so ids reused by other layouts, such as event_time,
      // resolve only within this row.
      TextView eventTime = ViewBindings.findChildViewById(rootView, R.id.event_time);
      if (eventTime == null) {
        id = R.id.event_time;
        break missingId;
      }

      TextView extraName = ViewBindings.findChildViewById(rootView, R.id.extra_name);
      if (extraName == null) {
        id = R.id.extra_name;
        break missingId;
      }

      TextView extraType = ViewBindings.findChildViewById(rootView, R.id.extra_type);
      if (extraType == null) {
        id = R.id.extra_type;
        break missingId;
      }

      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView matchType = ViewBindings.findChildViewById(rootView, R.id.match_type);
      if (matchType == null) {
        id = R.id.match_type;
        break missingId;
      }

      TextView playerName = ViewBindings.findChildViewById(rootView, R.id.player_name);
      if (playerName == null) {
        id = R.id.player_name;
        break missingId;
      }

      // The cast requires that the root of the view be a ConstraintLayout.
      return new ListItemMatchEvent1Binding((ConstraintLayout) rootView, eventTime, extraName,
          extraType, icon, matchType, playerName);
    }
    // For example, if icon is absent after event_time, extra_name and extra_type were found, the
    // message names R.id.icon, and match_type and player_name are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
