/*
 * Gives typed access to the list_nba_standing_0 layout: a LinearLayout root with four TextViews
 * for rank, team name, played and goalScored. Both inflate overloads pass the inflated root to
 * bind. bind looks the four children up by id, in the order goalScored, played, rank, team_name,
 * and returns a binding only when all are present. If one is absent, it throws a
 * NullPointerException with that view's resource name.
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

public final class ListNbaStanding0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goalScored;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView teamName;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ListNbaStanding0Binding(@NonNull LinearLayout rootView, @NonNull TextView goalScored,
      @NonNull TextView played, @NonNull TextView rank, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.goalScored = goalScored;
    this.played = played;
    this.rank = rank;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNbaStanding0Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNbaStanding0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching through addView means a null parent works only
    // when attachToParent is false. Otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_nba_standing_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNbaStanding0Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order matters only for error reporting. Example: if both played and rank are missing,
      // played is checked first, so the exception names played and the rank lookup never runs.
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

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The field is named teamName, while the id is team_name. A view of a different type under
      // that id would fail the assignment with a ClassCastException.
      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws a ClassCastException for any other root
      // type.
      return new ListNbaStanding0Binding((LinearLayout) rootView, goalScored, played, rank,
          teamName);
    }
    // id holds the id of the lookup that returned null, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
