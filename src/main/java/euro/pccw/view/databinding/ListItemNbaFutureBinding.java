/*
 * Binds the list_item_nba_future layout to five typed TextView fields under a LinearLayout root:
 * league name, match date, match time, status and team name. inflate creates the view tree and
 * passes it to bind, and bind can also be called directly on a view inflated elsewhere. Every
 * child is required, and the first one bind cannot find ends binding with an exception naming its
 * id.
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
 * Matches ListItemNbaPostBinding field for field, except that matchTime stands where that class
 * has matchScore.
 */
public final class ListItemNbaFutureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView teamName;

  private ListItemNbaFutureBinding(@NonNull LinearLayout rootView, @NonNull TextView leagueName,
      @NonNull TextView matchDate, @NonNull TextView matchTime, @NonNull TextView statusName,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.leagueName = leagueName;
    this.matchDate = matchDate;
    this.matchTime = matchTime;
    this.statusName = statusName;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNbaFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNbaFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root itself comes back for bind; when attaching is
    // requested, addView below does it.
    View root = inflater.inflate(R.layout.list_item_nba_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run league_name, match_date, match_time, status_name, team_name. If match_time is
   * missing, the first two succeed, id is left at match_time, and the error names it.
   */
  @NonNull
  public static ListItemNbaFutureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.league_name;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.match_date;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ListItemNbaFutureBinding((LinearLayout) rootView, leagueName, matchDate, matchTime,
          statusName, teamName);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
