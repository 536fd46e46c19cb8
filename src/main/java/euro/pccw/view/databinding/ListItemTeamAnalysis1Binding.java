/*
 * Holds one inflated list_item_team_analysis_1 view tree: a LinearLayout root and ten children of
 * three kinds, which are seven TextViews, two ImageViews and one FrameLayout. The inflate
 * overloads create the tree and delegate to bind. bind resolves the ten ids in a fixed order and
 * calls the private constructor only when every lookup succeeds, so an instance never holds a null
 * field. A lookup that finds no view ends the sequence with an exception that names that id. A
 * view of the wrong widget type fails on its assignment in bind instead.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListItemTeamAnalysis1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bestResult;

  @NonNull
  public final TextView coach;

  @NonNull
  public final TextView finalsViews;

  /**
   * Bound to the child with id fl_fixture_arrow, held as a container rather than a widget so
   * callers can reach its layout behaviour directly.
   */
  @NonNull
  public final FrameLayout flFixtureArrow;

  /**
   * Bound to the child with id iv_ad_logo.
   */
  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final TextView lastResult;

  @NonNull
  public final TextView standing;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  /**
   * Bound to the child with id tv_ad_content.
   */
  @NonNull
  public final TextView tvAdContent;

  private ListItemTeamAnalysis1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bestResult, @NonNull TextView coach, @NonNull TextView finalsViews,
      @NonNull FrameLayout flFixtureArrow, @NonNull ImageView ivAdLogo,
      @NonNull TextView lastResult, @NonNull TextView standing, @NonNull ImageView teamLogo,
      @NonNull TextView teamName, @NonNull TextView tvAdContent) {
    this.rootView = rootView;
    this.bestResult = bestResult;
    this.coach = coach;
    this.finalsViews = finalsViews;
    this.flFixtureArrow = flFixtureArrow;
    this.ivAdLogo = ivAdLogo;
    this.lastResult = lastResult;
    this.standing = standing;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.tvAdContent = tvAdContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamAnalysis1Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamAnalysis1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params for the root; attaching is left false so
    // the inflater returns the inflated root and not the parent.
    View root = inflater.inflate(R.layout.list_item_team_analysis_1, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the inflated root in hand for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamAnalysis1Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id recording
    // which lookup failed.
    missingId: {
      id = R.id.best_result;
      TextView bestResult = ViewBindings.findChildViewById(rootView, id);
      if (bestResult == null) {
        break missingId;
      }

      id = R.id.coach;
      TextView coach = ViewBindings.findChildViewById(rootView, id);
      if (coach == null) {
        break missingId;
      }

      id = R.id.finals_views;
      TextView finalsViews = ViewBindings.findChildViewById(rootView, id);
      if (finalsViews == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the variable, so a view with this id that is not
      // a FrameLayout throws a ClassCastException on this assignment rather than being reported as
      // missing.
      id = R.id.fl_fixture_arrow;
      FrameLayout flFixtureArrow = ViewBindings.findChildViewById(rootView, id);
      if (flFixtureArrow == null) {
        break missingId;
      }

      // The same typed assignment applies here: the view found for iv_ad_logo must be an
      // ImageView.
      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.last_result;
      TextView lastResult = ViewBindings.findChildViewById(rootView, id);
      if (lastResult == null) {
        break missingId;
      }

      id = R.id.standing;
      TextView standing = ViewBindings.findChildViewById(rootView, id);
      if (standing == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // This is the last of the ten lookups. For example, if only tv_ad_content is absent, the
      // nine earlier lookups succeed and the exception names tv_ad_content.
      id = R.id.tv_ad_content;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast.
      return new ListItemTeamAnalysis1Binding((LinearLayout) rootView, bestResult, coach,
          finalsViews, flFixtureArrow, ivAdLogo, lastResult, standing, teamLogo, teamName,
          tvAdContent);
    }
    // Only reached through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
