/*
 * Binds the list_item_olympic_hk_team_child layout: a LinearLayout root with two text views, one
 * for match detail and one for the player. inflate builds the view tree and hands it to bind, and
 * bind can also wrap a view inflated elsewhere. Both children are required, and bind throws with
 * the id of the first it cannot find.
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

/**
 * Pairs with ListItemOlympicHkTeamGroupBinding, which binds the layout named as the group
 * counterpart of this child layout.
 */
public final class ListItemOlympicHkTeamChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMatchDetail;

  @NonNull
  public final TextView tvOlympicHkTeamPlayer;

  private ListItemOlympicHkTeamChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMatchDetail, @NonNull TextView tvOlympicHkTeamPlayer) {
    this.rootView = rootView;
    this.tvMatchDetail = tvMatchDetail;
    this.tvOlympicHkTeamPlayer = tvOlympicHkTeamPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicHkTeamChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicHkTeamChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.list_item_olympic_hk_team_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_match_detail is checked before tv_olympic_hk_team_player. If both are missing, the error
   * names tv_match_detail, because the first failure ends the checks.
   */
  @NonNull
  public static ListItemOlympicHkTeamChildBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_match_detail;
      TextView tvMatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetail == null) {
        break missingId;
      }

      id = R.id.tv_olympic_hk_team_player;
      TextView tvOlympicHkTeamPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvOlympicHkTeamPlayer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a non-LinearLayout root throws ClassCastException
      // at this cast.
      return new ListItemOlympicHkTeamChildBinding((LinearLayout) rootView, tvMatchDetail,
          tvOlympicHkTeamPlayer);
    }
    // id still holds the failed lookup here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
