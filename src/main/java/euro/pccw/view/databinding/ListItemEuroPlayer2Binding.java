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

/**
 * <p>
 * This class contains static methods to bind and inflate views from a variety of sources. For
 * sources like an Activity, a View, or binding an existing view hierarchy, the bind static method
 * can be used. For creating new views from a layout resource file, one of the inflate methods
 * should be used according to the source of the parent ViewGroup passed in.
 * </p><p>
 * For RecyclerView Adapters, the adapter can inflate the view directly and then bind can be used
 * if needed later. The root view can be passed to RecyclerView.ViewHolder.
 * </p>
 */
public final class ListItemEuroPlayer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerClub;

  @NonNull
  public final TextView playerGoalAgainst;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final TextView playerPlayed;

  /**
   * Reached only from bind after all five lookups succeed, so none of the fields is ever null.
   */
  private ListItemEuroPlayer2Binding(@NonNull LinearLayout rootView, @NonNull TextView playerClub,
      @NonNull TextView playerGoalAgainst, @NonNull TextView playerName,
      @NonNull TextView playerNumber, @NonNull TextView playerPlayed) {
    this.rootView = rootView;
    this.playerClub = playerClub;
    this.playerGoalAgainst = playerGoalAgainst;
    this.playerName = playerName;
    this.playerNumber = playerNumber;
    this.playerPlayed = playerPlayed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEuroPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEuroPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The view is attached below, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_item_euro_player_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEuroPlayer2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups run in a fixed order and stop at the first miss. If player_name and
    // player_played are both absent, only player_name is reported.
    missingId: {
      id = R.id.player_club;
      TextView playerClub = ViewBindings.findChildViewById(rootView, id);
      if (playerClub == null) {
        break missingId;
      }

      id = R.id.player_goal_against;
      TextView playerGoalAgainst = ViewBindings.findChildViewById(rootView, id);
      if (playerGoalAgainst == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_number;
      TextView playerNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerNumber == null) {
        break missingId;
      }

      id = R.id.player_played;
      TextView playerPlayed = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ListItemEuroPlayer2Binding((LinearLayout) rootView, playerClub, playerGoalAgainst,
          playerName, playerNumber, playerPlayed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
