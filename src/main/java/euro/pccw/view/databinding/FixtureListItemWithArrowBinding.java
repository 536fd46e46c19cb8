/*
 * Holds typed references to the child views of the fixture_list_item_with_arrow layout, including
 * an arrow image looked up ahead of the other children. inflate builds the layout and passes its
 * root to bind; bind can also be called on a root that already holds the layout. Only when all
 * seventeen required children are found does bind call the private constructor, so each public
 * field is non-null. A missing child ends in an exception rather than a partial binding.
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
 * Implements the AndroidX ViewBinding contract; the final fields tie an instance to one set of
 * views.
 */
public final class FixtureListItemWithArrowBinding implements ViewBinding {
  /**
   * The view given to bind after a cast to RelativeLayout; read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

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
   * Declared as plain View, so calling TextView or ImageView methods on it needs a cast.
   */
  @NonNull
  public final View statusDivider;

  @NonNull
  public final View statusDivider2;

  /**
   * Private, so bind is the only caller. The argument list in bind must follow this parameter
   * order exactly. arrow and awayLogo are both ImageView, as are several neighbouring TextViews,
   * so a swapped pair would still compile.
   */
  private FixtureListItemWithArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView awayLogo, @NonNull TextView awayName,
      @NonNull Button btnLikeAway, @NonNull Button btnLikeHome,
      @NonNull RelativeLayout fixtureItemTopContainer, @NonNull ImageView homeLogo,
      @NonNull TextView homeName, @NonNull TextView matchStatus, @NonNull TextView matchStatus2,
      @NonNull TextView matchStatus3, @NonNull TextView matchStatus4,
      @NonNull TextView programlistDate, @NonNull TextView programlistRemark,
      @NonNull TextView score, @NonNull View statusDivider, @NonNull View statusDivider2) {
    this.rootView = rootView;
    this.arrow = arrow;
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
   * Passes a null parent and false, so the inflated view is left unattached and its placement is
   * up to the caller.
   */
  @NonNull
  public static FixtureListItemWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureListItemWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's root instead of parent. Here parent only
    // supplies layout params, and the attach step below is done separately.
    View root = inflater.inflate(R.layout.fixture_list_item_with_arrow, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks in bind as any root handed in from
    // outside.
    return bind(root);
  }

  /**
   * Sets id to each child's resource id right before its lookup, so a null result breaks out with
   * id naming that child. For example, a root holding every view except arrow and score reports
   * arrow, because arrow is looked up first and the break skips the score check.
   */
  @NonNull
  public static FixtureListItemWithArrowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.arrow;
      // findChildViewById looks below rootView, so a root that is not a ViewGroup has no children
      // and fails here first.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.away_logo;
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // seventeen lookups succeeded.
      return new FixtureListItemWithArrowBinding((RelativeLayout) rootView, arrow, awayLogo,
          awayName, btnLikeAway, btnLikeHome, fixtureItemTopContainer, homeLogo, homeName,
          matchStatus, matchStatus2, matchStatus3, matchStatus4, programlistDate, programlistRemark,
          score, statusDivider, statusDivider2);
    }
    // getResourceName maps the failed id to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
