/*
 * Inflates a layout whose root is a FrameLayout and keeps typed references to ten of its children,
 * eight TextViews and two ImageViews. Both inflate overloads end in bind. bind looks every child
 * up by id, then either throws naming the first one not found or hands all ten to the private
 * constructor. The public final fields are set once there and are read directly by callers.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentEuroKnockOutDown2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView d4;

  @NonNull
  public final TextView d5;

  @NonNull
  public final TextView half;

  @NonNull
  public final TextView matchScore;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView team2Name;

  /**
   * Private, so instances come only from bind, after each reference has passed its null check.
   */
  private FragmentEuroKnockOutDown2Binding(@NonNull FrameLayout rootView, @NonNull TextView d1,
      @NonNull TextView d2, @NonNull TextView d4, @NonNull TextView d5, @NonNull TextView half,
      @NonNull TextView matchScore, @NonNull ImageView team1Logo, @NonNull TextView team1Name,
      @NonNull ImageView team2Logo, @NonNull TextView team2Name) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d4 = d4;
    this.d5 = d5;
    this.half = half;
    this.matchScore = matchScore;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no parent LayoutParams, so whoever adds the
   * view must supply them.
   */
  @NonNull
  public static FragmentEuroKnockOutDown2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuroKnockOutDown2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build LayoutParams, and attaching is done below instead, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_euro_knock_out_down2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentEuroKnockOutDown2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the failing id. If match_score
      // and team1_name are both absent, the scan stops at match_score and only that id is
      // reported.
      id = R.id.d1;
      TextView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      TextView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.half;
      TextView half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      id = R.id.match_score;
      TextView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.team1_logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team1_name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team2_logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; any break skips past it to the error path.
      return new FragmentEuroKnockOutDown2Binding((FrameLayout) rootView, d1, d2, d4, d5, half,
          matchScore, team1Logo, team1Name, team2Logo, team2Name);
    }
    // Converts the numeric id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
