/*
 * Gives typed access to the list_nba_standing_1 layout: a LinearLayout root with five TextViews
 * for rank, team name, wins, losses and won percent, plus a team logo ImageView. Both inflate
 * overloads end in bind. bind finds the six children by id, in the order lost, rank, team_logo,
 * team_name, win, won_percent, and returns a binding only when every one is present. The first
 * missing child stops the search and is named in a NullPointerException, so callers never receive
 * a binding with a null field.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListNbaStanding1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lost;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView win;

  @NonNull
  public final TextView wonPercent;

  /**
   * Private: instances come only from bind, which passes the views found under the root in field
   * order.
   */
  private ListNbaStanding1Binding(@NonNull LinearLayout rootView, @NonNull TextView lost,
      @NonNull TextView rank, @NonNull ImageView teamLogo, @NonNull TextView teamName,
      @NonNull TextView win, @NonNull TextView wonPercent) {
    this.rootView = rootView;
    this.lost = lost;
    this.rank = rank;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.win = win;
    this.wonPercent = wonPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNbaStanding1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNbaStanding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_nba_standing_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNbaStanding1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are recorded before each search. Example: if team_logo is missing, lost and rank have
      // already been found, id holds team_logo's id at the break, and the exception names it while
      // team_name, win and won_percent are never looked up.
      id = R.id.lost;
      TextView lost = ViewBindings.findChildViewById(rootView, id);
      if (lost == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.team_logo;
      // The only ImageView in this binding. A TextView or other non-ImageView under team_logo
      // would fail this assignment with a ClassCastException.
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.win;
      TextView win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      id = R.id.won_percent;
      // The won_percent id maps to the wonPercent field. It is the last required lookup before the
      // constructor call.
      TextView wonPercent = ViewBindings.findChildViewById(rootView, id);
      if (wonPercent == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new ListNbaStanding1Binding((LinearLayout) rootView, lost, rank, teamLogo, teamName,
          win, wonPercent);
    }
    // Runs only after a break, turning the recorded numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
