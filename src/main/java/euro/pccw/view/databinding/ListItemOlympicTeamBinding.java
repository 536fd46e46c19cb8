/*
 * Binds list_item_olympic_team, a LinearLayout row with four TextViews: category, match, player
 * and record. inflate produces the tree, and bind resolves the four ids in that order. bind
 * returns a binding only when all four are present; otherwise it throws a NullPointerException
 * naming the first view missing.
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

public final class ListItemOlympicTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView match;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView record;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ListItemOlympicTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView match, @NonNull TextView player, @NonNull TextView record) {
    this.rootView = rootView;
    this.category = category;
    this.match = match;
    this.player = player;
    this.record = record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Attaching is deferred to the
    // addView call, so the view goes through bind the same way in both cases.
    View root = inflater.inflate(R.layout.list_item_olympic_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Trace: a row lacking both player and record reports player, because the lookup stops at the
    // first miss.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.match;
      TextView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      return new ListItemOlympicTeamBinding((LinearLayout) rootView, category, match, player,
          record);
    }
    // The message is the fixed prefix joined with the full resource name of the id that was being
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
