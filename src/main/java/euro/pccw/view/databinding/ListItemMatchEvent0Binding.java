/*
 * Gives typed access to the list_item_match_event_0 layout, with one field for each required child
 * of a LinearLayout root. The children form two parallel sets with suffix 1 and 2: each set has a
 * name, type, icon and player text plus a RelativeLayout container. bind checks thirteen ids in a
 * fixed order and builds the object only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListItemMatchEvent0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView extraName1;

  @NonNull
  public final TextView extraName2;

  @NonNull
  public final TextView extraType1;

  @NonNull
  public final TextView extraType2;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView matchType1;

  @NonNull
  public final TextView matchType2;

  @NonNull
  public final TextView playerName1;

  @NonNull
  public final TextView playerName2;

  /**
   * A RelativeLayout child, so callers can use it as a container, for example to toggle one side's
   * group of views together.
   */
  @NonNull
  public final RelativeLayout team1;

  @NonNull
  public final RelativeLayout team2;

  private ListItemMatchEvent0Binding(@NonNull LinearLayout rootView, @NonNull TextView eventTime,
      @NonNull TextView extraName1, @NonNull TextView extraName2, @NonNull TextView extraType1,
      @NonNull TextView extraType2, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull TextView matchType1, @NonNull TextView matchType2, @NonNull TextView playerName1,
      @NonNull TextView playerName2, @NonNull RelativeLayout team1,
      @NonNull RelativeLayout team2) {
    this.rootView = rootView;
    this.eventTime = eventTime;
    this.extraName1 = extraName1;
    this.extraName2 = extraName2;
    this.extraType1 = extraType1;
    this.extraType2 = extraType2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.matchType1 = matchType1;
    this.matchType2 = matchType2;
    this.playerName1 = playerName1;
    this.playerName2 = playerName2;
    this.team1 = team1;
    this.team2 = team2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchEvent0Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the returned root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchEvent0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent is used here only for layout params.
    View root = inflater.inflate(R.layout.list_item_match_event_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchEvent0Binding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error message below.
    int id;
    // A failed lookup breaks out of this block with id set to the view it could not find. The
    // success path returns from inside the block, so the throw below runs only after a break.
    missingId: {
      TextView eventTime = ViewBindings.findChildViewById(rootView, R.id.event_time);
      if (eventTime == null) {
        id = R.id.event_time;
        break missingId;
      }

      TextView extraName1 = ViewBindings.findChildViewById(rootView, R.id.extra_name1);
      if (extraName1 == null) {
        id = R.id.extra_name1;
        break missingId;
      }

      TextView extraName2 = ViewBindings.findChildViewById(rootView, R.id.extra_name2);
      if (extraName2 == null) {
        id = R.id.extra_name2;
        break missingId;
      }

      TextView extraType1 = ViewBindings.findChildViewById(rootView, R.id.extra_type1);
      if (extraType1 == null) {
        id = R.id.extra_type1;
        break missingId;
      }

      TextView extraType2 = ViewBindings.findChildViewById(rootView, R.id.extra_type2);
      if (extraType2 == null) {
        id = R.id.extra_type2;
        break missingId;
      }

      // The id is icon_1 while the field is icon1; a rename in the layout XML must update this id
      // reference as well.
      ImageView icon1 = ViewBindings.findChildViewById(rootView, R.id.icon_1);
      if (icon1 == null) {
        id = R.id.icon_1;
        break missingId;
      }

      ImageView icon2 = ViewBindings.findChildViewById(rootView, R.id.icon_2);
      if (icon2 == null) {
        id = R.id.icon_2;
        break missingId;
      }

      TextView matchType1 = ViewBindings.findChildViewById(rootView, R.id.match_type1);
      if (matchType1 == null) {
        id = R.id.match_type1;
        break missingId;
      }

      TextView matchType2 = ViewBindings.findChildViewById(rootView, R.id.match_type2);
      if (matchType2 == null) {
        id = R.id.match_type2;
        break missingId;
      }

      TextView playerName1 = ViewBindings.findChildViewById(rootView, R.id.player_name1);
      if (playerName1 == null) {
        id = R.id.player_name1;
        break missingId;
      }

      TextView playerName2 = ViewBindings.findChildViewById(rootView, R.id.player_name2);
      if (playerName2 == null) {
        id = R.id.player_name2;
        break missingId;
      }

      // The generic lookup returns whatever type the assignment asks for, so a team1 view that is
      // not a RelativeLayout throws a ClassCastException rather than reaching the null check.
      RelativeLayout team1 = ViewBindings.findChildViewById(rootView, R.id.team1);
      if (team1 == null) {
        id = R.id.team1;
        break missingId;
      }

      RelativeLayout team2 = ViewBindings.findChildViewById(rootView, R.id.team2);
      if (team2 == null) {
        id = R.id.team2;
        break missingId;
      }

      // Each argument is non-null here, matching the @NonNull fields, because every null case
      // already left the block.
      return new ListItemMatchEvent0Binding((LinearLayout) rootView, eventTime, extraName1,
          extraName2, extraType1, extraType2, icon1, icon2, matchType1, matchType2, playerName1,
          playerName2, team1, team2);
    }
    // For example, with event_time and both extra_name views present but extra_type1 missing, id
    // is R.id.extra_type1. The message names that id, and the views from extra_type2 on are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
