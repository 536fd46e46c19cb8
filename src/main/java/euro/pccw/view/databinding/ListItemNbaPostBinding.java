/*
 * Binds the list_item_nba_post layout to five typed TextView fields under a LinearLayout root:
 * league name, match date, score, status and team name. Both inflate methods build the view tree
 * and hand its root to bind, which requires every child and throws on the first id it cannot find.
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
 * Shares its field set with ListItemNbaFutureBinding except for matchScore, which replaces that
 * class's matchTime.
 */
public final class ListItemNbaPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchScore;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView teamName;

  private ListItemNbaPostBinding(@NonNull LinearLayout rootView, @NonNull TextView leagueName,
      @NonNull TextView matchDate, @NonNull TextView matchScore, @NonNull TextView statusName,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.leagueName = leagueName;
    this.matchDate = matchDate;
    this.matchScore = matchScore;
    this.statusName = statusName;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNbaPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNbaPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, so the returned view is the layout root and attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.list_item_nba_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run league_name, match_date, match_score, status_name, team_name. A layout lacking
   * match_score stops here with id at match_score, and status_name and team_name are never
   * checked.
   */
  @NonNull
  public static ListItemNbaPostBinding bind(@NonNull View rootView) {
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

      id = R.id.match_score;
      TextView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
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

      // All five lookups have succeeded at this point; the root cast still throws
      // ClassCastException for a non-LinearLayout root.
      return new ListItemNbaPostBinding((LinearLayout) rootView, leagueName, matchDate, matchScore,
          statusName, teamName);
    }
    // Only a break reaches this line, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
