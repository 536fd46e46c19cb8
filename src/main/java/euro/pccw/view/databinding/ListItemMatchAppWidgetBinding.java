/*
 * Gives typed access to the list_item_match_app_widget layout, with one field for each required
 * child view plus the root LinearLayout. Callers get an instance either by inflating the layout or
 * by handing an existing root to bind. bind looks up ten views in a fixed order and stops at the
 * first one that is missing. It then throws a NullPointerException naming that id, so a binding
 * that exists always has every field set.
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

public final class ListItemMatchAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView d1MatchAppWidget;

  @NonNull
  public final TextView d2MatchAppWidget;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView l2MatchAppWidget;

  /**
   * This is the same object as the root, not a separate child: bind casts rootView into this field
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout llItemMatchAppWidget;

  @NonNull
  public final TextView scoreCurrentMatchAppWidget;

  @NonNull
  public final TextView scoreMatchAppWidget;

  @NonNull
  public final ImageView teamLogo1MatchAppWidget;

  @NonNull
  public final ImageView teamLogo2MatchAppWidget;

  @NonNull
  public final TextView teamName1MatchAppWidget;

  @NonNull
  public final TextView teamName2MatchAppWidget;

  private ListItemMatchAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView d1MatchAppWidget, @NonNull TextView d2MatchAppWidget,
      @NonNull ImageView ivTime, @NonNull TextView l2MatchAppWidget,
      @NonNull LinearLayout llItemMatchAppWidget,
      @NonNull TextView scoreCurrentMatchAppWidget, @NonNull TextView scoreMatchAppWidget,
      @NonNull ImageView teamLogo1MatchAppWidget, @NonNull ImageView teamLogo2MatchAppWidget,
      @NonNull TextView teamName1MatchAppWidget, @NonNull TextView teamName2MatchAppWidget) {
    this.rootView = rootView;
    this.d1MatchAppWidget = d1MatchAppWidget;
    this.d2MatchAppWidget = d2MatchAppWidget;
    this.ivTime = ivTime;
    this.l2MatchAppWidget = l2MatchAppWidget;
    this.llItemMatchAppWidget = llItemMatchAppWidget;
    this.scoreCurrentMatchAppWidget = scoreCurrentMatchAppWidget;
    this.scoreMatchAppWidget = scoreMatchAppWidget;
    this.teamLogo1MatchAppWidget = teamLogo1MatchAppWidget;
    this.teamLogo2MatchAppWidget = teamLogo2MatchAppWidget;
    this.teamName1MatchAppWidget = teamName1MatchAppWidget;
    this.teamName2MatchAppWidget = teamName2MatchAppWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params; the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given with attachToParent false still supplies layout params, but the view is not
    // added to it.
    View root = inflater.inflate(R.layout.list_item_match_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchAppWidgetBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error message below.
    int id;
    // Every failed lookup sets id and breaks out of this labeled block. The success path returns
    // from inside it, so the code after the block runs only with id already assigned.
    missingId: {
      TextView d1MatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.d1_match_app_widget);
      if (d1MatchAppWidget == null) {
        id = R.id.d1_match_app_widget;
        break missingId;
      }

      TextView d2MatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.d2_match_app_widget);
      if (d2MatchAppWidget == null) {
        id = R.id.d2_match_app_widget;
        break missingId;
      }

      ImageView ivTime = ViewBindings.findChildViewById(rootView, R.id.iv_time);
      if (ivTime == null) {
        id = R.id.iv_time;
        break missingId;
      }

      TextView l2MatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.l2_match_app_widget);
      if (l2MatchAppWidget == null) {
        id = R.id.l2_match_app_widget;
        break missingId;
      }

      // No lookup is needed because this field refers to the root itself. It cannot be missing, so
      // it has no null check.
      LinearLayout llItemMatchAppWidget = (LinearLayout) rootView;

      // Each findChildViewById result is typed by its assignment, so a view with the right id but
      // the wrong class fails with a ClassCastException rather than a null.
      TextView scoreCurrentMatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.score_current_match_app_widget);
      if (scoreCurrentMatchAppWidget == null) {
        id = R.id.score_current_match_app_widget;
        break missingId;
      }

      TextView scoreMatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.score_match_app_widget);
      if (scoreMatchAppWidget == null) {
        id = R.id.score_match_app_widget;
        break missingId;
      }

      ImageView teamLogo1MatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.team_logo1_match_app_widget);
      if (teamLogo1MatchAppWidget == null) {
        id = R.id.team_logo1_match_app_widget;
        break missingId;
      }

      ImageView teamLogo2MatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.team_logo2_match_app_widget);
      if (teamLogo2MatchAppWidget == null) {
        id = R.id.team_logo2_match_app_widget;
        break missingId;
      }

      TextView teamName1MatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.team_name1_match_app_widget);
      if (teamName1MatchAppWidget == null) {
        id = R.id.team_name1_match_app_widget;
        break missingId;
      }

      TextView teamName2MatchAppWidget = ViewBindings.findChildViewById(rootView, R.id.team_name2_match_app_widget);
      if (teamName2MatchAppWidget == null) {
        id = R.id.team_name2_match_app_widget;
        break missingId;
      }

      // All ten looked-up views are non-null at this point, because each null case left the block
      // earlier.
      return new ListItemMatchAppWidgetBinding((LinearLayout) rootView, d1MatchAppWidget,
          d2MatchAppWidget, ivTime, l2MatchAppWidget, llItemMatchAppWidget,
          scoreCurrentMatchAppWidget, scoreMatchAppWidget, teamLogo1MatchAppWidget,
          teamLogo2MatchAppWidget, teamName1MatchAppWidget, teamName2MatchAppWidget);
    }
    // For example, if d1 and d2 are found but iv_time is not, id holds R.id.iv_time. The message
    // then names iv_time, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
