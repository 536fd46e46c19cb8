/*
 * Holds one inflated list_item_standing_1 view tree: a LinearLayout root and five TextView
 * children kept in final fields. The inflate overloads create the tree and pass it to bind. bind
 * resolves goalScored, played, player_name, rank and team_name in that order, and only when all of
 * them resolve does it call the private constructor. An instance therefore always has every field
 * set to a non-null view, and bind itself can wrap an already inflated view of this layout.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListItemStanding1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goalScored;

  @NonNull
  public final TextView played;

  /**
   * Bound to the child with id player_name.
   */
  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView rank;

  /**
   * Bound to the child with id team_name.
   */
  @NonNull
  public final TextView teamName;

  private ListItemStanding1Binding(@NonNull LinearLayout rootView, @NonNull TextView goalScored,
      @NonNull TextView played, @NonNull TextView playerName, @NonNull TextView rank,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.goalScored = goalScored;
    this.played = played;
    this.playerName = playerName;
    this.rank = rank;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStanding1Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStanding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left false so the returned view
    // is the layout's own root.
    View root = inflater.inflate(R.layout.list_item_standing_1, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation keeps a reference to the inflated root for bind while
      // giving the same attached result.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStanding1Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.goalScored;
      TextView goalScored = ViewBindings.findChildViewById(rootView, id);
      if (goalScored == null) {
        break missingId;
      }

      id = R.id.played;
      TextView played = ViewBindings.findChildViewById(rootView, id);
      if (played == null) {
        break missingId;
      }

      // The first null lookup stops the checks. If player_name is absent, id holds player_name and
      // the later rank and team_name lookups never run.
      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ListItemStanding1Binding((LinearLayout) rootView, goalScored, played, playerName,
          rank, teamName);
    }
    // Only reached through a break out of the labelled block, so id is the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
