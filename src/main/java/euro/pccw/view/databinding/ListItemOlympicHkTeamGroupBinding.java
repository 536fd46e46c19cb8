/*
 * Binds the list_item_olympic_hk_team_group layout: a LinearLayout root with a title text view and
 * an expand-indicator text view. Both inflate methods pass the new root to bind, which requires
 * both children and throws naming the first id it cannot find.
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
 * Group-row binding whose child rows are bound by ListItemOlympicHkTeamChildBinding; it holds only
 * the two text views and the root.
 */
public final class ListItemOlympicHkTeamGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so the lookup in bind throws ClassCastException if this id is on a view
   * of another class.
   */
  @NonNull
  public final TextView tvOlympicHkTeamExpandIndicator;

  @NonNull
  public final TextView tvOlympicHkTeamGroupTitle;

  private ListItemOlympicHkTeamGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOlympicHkTeamExpandIndicator,
      @NonNull TextView tvOlympicHkTeamGroupTitle) {
    this.rootView = rootView;
    this.tvOlympicHkTeamExpandIndicator = tvOlympicHkTeamExpandIndicator;
    this.tvOlympicHkTeamGroupTitle = tvOlympicHkTeamGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicHkTeamGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicHkTeamGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned and bound; attaching happens
    // below only when requested.
    View root = inflater.inflate(R.layout.list_item_olympic_hk_team_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The expand indicator is looked up before the title. If the indicator is missing, the title is
   * never checked and the error names tv_olympic_hk_team_expand_indicator.
   */
  @NonNull
  public static ListItemOlympicHkTeamGroupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_olympic_hk_team_expand_indicator;
      TextView tvOlympicHkTeamExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvOlympicHkTeamExpandIndicator == null) {
        break missingId;
      }

      id = R.id.tv_olympic_hk_team_group_title;
      TextView tvOlympicHkTeamGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOlympicHkTeamGroupTitle == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ListItemOlympicHkTeamGroupBinding((LinearLayout) rootView,
          tvOlympicHkTeamExpandIndicator, tvOlympicHkTeamGroupTitle);
    }
    // Reached only through a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
