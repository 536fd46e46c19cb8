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
public final class ListItemFixture1Binding implements ViewBinding {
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

  /**
   * Only bind creates instances, once all five views are found, so every field is non-null.
   */
  private ListItemFixture1Binding(@NonNull LinearLayout rootView, @NonNull TextView leagueName,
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
  public static ListItemFixture1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes from the XML unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFixture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually lets parent supply layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_fixture_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFixture1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are checked in this order, and only the first missing one is named. If match_score and
    // team_name are both absent, the message names match_score.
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

      // This throws ClassCastException when rootView is not a LinearLayout.
      return new ListItemFixture1Binding((LinearLayout) rootView, leagueName, matchDate,
          matchScore, statusName, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
