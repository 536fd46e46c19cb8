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
public final class ListItemEuroMatchResults1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchScore;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team2Name;

  /**
   * Only bind calls this, once all five views are found, which keeps every public field non-null.
   */
  private ListItemEuroMatchResults1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView leagueName, @NonNull TextView matchDate, @NonNull TextView matchScore,
      @NonNull TextView team1Name, @NonNull TextView team2Name) {
    this.rootView = rootView;
    this.leagueName = leagueName;
    this.matchDate = matchDate;
    this.matchScore = matchScore;
    this.team1Name = team1Name;
    this.team2Name = team2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEuroMatchResults1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root of the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEuroMatchResults1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.list_item_euro_match_results_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEuroMatchResults1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are checked in this order, and the first missing one ends the search. If both
    // match_date and team2_name are absent, only match_date appears in the message.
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

      id = R.id.team1_name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is some other kind of view.
      return new ListItemEuroMatchResults1Binding((LinearLayout) rootView, leagueName, matchDate,
          matchScore, team1Name, team2Name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
