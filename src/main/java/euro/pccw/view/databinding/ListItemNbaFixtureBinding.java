/*
 * Holds typed references to the views of the list_item_nba_fixture layout: a LinearLayout root
 * with team names and logos, a score, status and note texts, a live label, a channel label and two
 * plain divider views. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind, and both routes end in bind. bind looks up each required
 * child by id in a fixed order. The constructor is private, so every instance comes from bind and
 * holds only views it found. A failed lookup stops binding and throws with the name of the first
 * missing id.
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

/**
 * Fixed after construction: every field is final and set once from the views that bind found.
 */
public final class ListItemNbaFixtureBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the root to LinearLayout, so a
   * layout with another root class cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraNote;

  @NonNull
  public final TextView extraStatus;

  /**
   * The generic lookup in bind casts to this declared type, so a view with id first_status of a
   * class other than LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout firstStatus;

  @NonNull
  public final TextView matchScore;

  @NonNull
  public final TextView nbaExtraChannel;

  /**
   * Both divider fields are typed as plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View nbaFixtureItemDividerView;

  @NonNull
  public final View nbaFixtureItemDividerView2;

  @NonNull
  public final TextView nbaFixtureLiveTextview;

  @NonNull
  public final ImageView teamLogo1;

  @NonNull
  public final ImageView teamLogo2;

  @NonNull
  public final TextView teamName1;

  @NonNull
  public final TextView teamName2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ListItemNbaFixtureBinding(@NonNull LinearLayout rootView, @NonNull TextView extraNote,
      @NonNull TextView extraStatus, @NonNull LinearLayout firstStatus,
      @NonNull TextView matchScore, @NonNull TextView nbaExtraChannel,
      @NonNull View nbaFixtureItemDividerView, @NonNull View nbaFixtureItemDividerView2,
      @NonNull TextView nbaFixtureLiveTextview, @NonNull ImageView teamLogo1,
      @NonNull ImageView teamLogo2, @NonNull TextView teamName1, @NonNull TextView teamName2) {
    this.rootView = rootView;
    this.extraNote = extraNote;
    this.extraStatus = extraStatus;
    this.firstStatus = firstStatus;
    this.matchScore = matchScore;
    this.nbaExtraChannel = nbaExtraChannel;
    this.nbaFixtureItemDividerView = nbaFixtureItemDividerView;
    this.nbaFixtureItemDividerView2 = nbaFixtureItemDividerView2;
    this.nbaFixtureLiveTextview = nbaFixtureLiveTextview;
    this.teamLogo1 = teamLogo1;
    this.teamLogo2 = teamLogo2;
    this.teamName1 = teamName1;
    this.teamName2 = teamName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ListItemNbaFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to resolve layout params, always with attach false. The
   * view is added to parent here only when attachToParent is true, and bind runs on the new root
   * in both cases.
   */
  @NonNull
  public static ListItemNbaFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.list_item_nba_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The shared id variable is set before each lookup, so when one fails it still holds the id of
   * the view that was not found.
   */
  @NonNull
  public static ListItemNbaFixtureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Checks stop at the first null. For example, with extra_note present and extra_status absent,
    // the error names extra_status and no later id is examined.
    missingId: {
      id = R.id.extra_note;
      TextView extraNote = ViewBindings.findChildViewById(rootView, id);
      if (extraNote == null) {
        break missingId;
      }

      id = R.id.extra_status;
      TextView extraStatus = ViewBindings.findChildViewById(rootView, id);
      if (extraStatus == null) {
        break missingId;
      }

      id = R.id.first_status;
      LinearLayout firstStatus = ViewBindings.findChildViewById(rootView, id);
      if (firstStatus == null) {
        break missingId;
      }

      id = R.id.match_score;
      TextView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.nba_extra_channel;
      TextView nbaExtraChannel = ViewBindings.findChildViewById(rootView, id);
      if (nbaExtraChannel == null) {
        break missingId;
      }

      id = R.id.nba_fixture_item_divider_view;
      View nbaFixtureItemDividerView = ViewBindings.findChildViewById(rootView, id);
      if (nbaFixtureItemDividerView == null) {
        break missingId;
      }

      id = R.id.nba_fixture_item_divider_view2;
      View nbaFixtureItemDividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (nbaFixtureItemDividerView2 == null) {
        break missingId;
      }

      id = R.id.nba_fixture_live_textview;
      TextView nbaFixtureLiveTextview = ViewBindings.findChildViewById(rootView, id);
      if (nbaFixtureLiveTextview == null) {
        break missingId;
      }

      id = R.id.team_logo1;
      ImageView teamLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo1 == null) {
        break missingId;
      }

      id = R.id.team_logo2;
      ImageView teamLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo2 == null) {
        break missingId;
      }

      id = R.id.team_name1;
      TextView teamName1 = ViewBindings.findChildViewById(rootView, id);
      if (teamName1 == null) {
        break missingId;
      }

      id = R.id.team_name2;
      TextView teamName2 = ViewBindings.findChildViewById(rootView, id);
      if (teamName2 == null) {
        break missingId;
      }

      // The cast runs only after all twelve children are found, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new ListItemNbaFixtureBinding((LinearLayout) rootView, extraNote, extraStatus,
          firstStatus, matchScore, nbaExtraChannel, nbaFixtureItemDividerView,
          nbaFixtureItemDividerView2, nbaFixtureLiveTextview, teamLogo1, teamLogo2, teamName1,
          teamName2);
    }
    // Reached only through a break; turns the numeric id into its full resource name so the
    // message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
