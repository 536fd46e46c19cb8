/*
 * Holds typed references to the child views of the fixture_list_item layout. Callers either use
 * inflate, which builds the layout and hands its root to bind, or call bind on a root that already
 * holds that layout. bind reaches the private constructor only after all sixteen required children
 * are found by id, so every public field of a returned object is non-null; otherwise it throws
 * instead of returning a partial object.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * Implements the AndroidX ViewBinding contract; every field is final, so an instance never
 * switches to other views.
 */
public final class FixtureListItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final Button btnLikeAway;

  @NonNull
  public final Button btnLikeHome;

  @NonNull
  public final RelativeLayout fixtureItemTopContainer;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView matchStatus2;

  @NonNull
  public final TextView matchStatus3;

  @NonNull
  public final TextView matchStatus4;

  @NonNull
  public final TextView programlistDate;

  @NonNull
  public final TextView programlistRemark;

  @NonNull
  public final TextView score;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View statusDivider;

  @NonNull
  public final View statusDivider2;

  /**
   * Private, so bind is the only way to build an instance. The argument order in bind must match
   * these parameters: neighbours share types, such as the four status TextViews, so a swap would
   * still compile.
   */
  private FixtureListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView awayLogo,
      @NonNull TextView awayName, @NonNull Button btnLikeAway, @NonNull Button btnLikeHome,
      @NonNull RelativeLayout fixtureItemTopContainer, @NonNull ImageView homeLogo,
      @NonNull TextView homeName, @NonNull TextView matchStatus, @NonNull TextView matchStatus2,
      @NonNull TextView matchStatus3, @NonNull TextView matchStatus4,
      @NonNull TextView programlistDate, @NonNull TextView programlistRemark,
      @NonNull TextView score, @NonNull View statusDivider, @NonNull View statusDivider2) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.btnLikeAway = btnLikeAway;
    this.btnLikeHome = btnLikeHome;
    this.fixtureItemTopContainer = fixtureItemTopContainer;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.matchStatus = matchStatus;
    this.matchStatus2 = matchStatus2;
    this.matchStatus3 = matchStatus3;
    this.matchStatus4 = matchStatus4;
    this.programlistDate = programlistDate;
    this.programlistRemark = programlistRemark;
    this.score = score;
    this.statusDivider = statusDivider;
    this.statusDivider2 = statusDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is unattached and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FixtureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root, not parent.
    // Here parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fixture_list_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes each child's id into id just before looking it up, so a break leaves id naming the view
   * that failed. For example, if away_name and score are both absent, the away_name check breaks
   * first and only away_name is reported.
   */
  @NonNull
  public static FixtureListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.away_logo;
      // findChildViewById searches the views below rootView, so a root that is not a ViewGroup
      // fails on this first lookup.
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_name;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.btn_like_away;
      Button btnLikeAway = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeAway == null) {
        break missingId;
      }

      id = R.id.btn_like_home;
      Button btnLikeHome = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeHome == null) {
        break missingId;
      }

      id = R.id.fixture_item_top_container;
      RelativeLayout fixtureItemTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemTopContainer == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.match_status;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.match_status2;
      TextView matchStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus2 == null) {
        break missingId;
      }

      id = R.id.match_status3;
      TextView matchStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus3 == null) {
        break missingId;
      }

      id = R.id.match_status4;
      TextView matchStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus4 == null) {
        break missingId;
      }

      id = R.id.programlist_date;
      TextView programlistDate = ViewBindings.findChildViewById(rootView, id);
      if (programlistDate == null) {
        break missingId;
      }

      id = R.id.programlist_remark;
      TextView programlistRemark = ViewBindings.findChildViewById(rootView, id);
      if (programlistRemark == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.statusDivider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.statusDivider2;
      View statusDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even with every
      // child found.
      return new FixtureListItemBinding((RelativeLayout) rootView, awayLogo, awayName, btnLikeAway,
          btnLikeHome, fixtureItemTopContainer, homeLogo, homeName, matchStatus, matchStatus2,
          matchStatus3, matchStatus4, programlistDate, programlistRemark, score, statusDivider,
          statusDivider2);
    }
    // getResourceName turns the failed id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
