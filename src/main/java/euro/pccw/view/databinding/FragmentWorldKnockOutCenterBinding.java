/*
 * Holds typed references to the sixteen named views in the fragment_world_knock_out_center layout
 * under a ConstraintLayout root: score and team TextViews, the d1, d2, d4, d5, half and title
 * TextViews, four ImageViews, and two Guidelines. This is the block that
 * FragmentWorldKnockOut3Binding binds as include. The layout is either inflated and then bound, or
 * bound from an existing tree. bind requires every one of the sixteen ids to be present and stops
 * at the first absent one. It holds no nested bindings, so every failure is reported against an id
 * of this layout.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentWorldKnockOutCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView d4;

  @NonNull
  public final TextView d5;

  /**
   * The Guideline fields are positioning helpers from ConstraintLayout; they are checked for
   * presence in the same way as visible views, so removing one from the layout breaks bind.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView half;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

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
   * title is a TextView here but an ImageView in FragmentWorldKnockOutCenter2Binding, so code
   * written for one centre block does not carry over to the other unchanged.
   */
  @NonNull
  public final TextView title;

  private FragmentWorldKnockOutCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView d1, @NonNull TextView d2, @NonNull TextView d4, @NonNull TextView d5,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView half,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull TextView matchScore, @NonNull ImageView team1Logo, @NonNull TextView team1Name,
      @NonNull ImageView team2Logo, @NonNull TextView team2Name, @NonNull TextView title) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d4 = d4;
    this.d5 = d5;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.half = half;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.matchScore = matchScore;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldKnockOutCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldKnockOutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params without being attached; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_world_knock_out_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldKnockOutCenterBinding bind(@NonNull View rootView) {
    // The id of the first child not found is reported in the exception below.
    int id;
    // Breaking out leaves id on the lookup that failed, so with guideline1 and team2_name both
    // absent the message names guideline1, which is checked first.
    missingId: {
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

      id = R.id.guideline1;
      // The result is assigned straight to Guideline, so an element with this id of another type
      // would throw ClassCastException instead of the missing-view error.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.half;
      TextView half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; every field passed here
      // has been checked as non-null.
      return new FragmentWorldKnockOutCenterBinding((ConstraintLayout) rootView, d1, d2, d4, d5,
          guideline1, guideline2, half, imageView2, imageView3, imageView4, matchScore, team1Logo,
          team1Name, team2Logo, team2Name, title);
    }
    // The id is converted to a name such as package:id/guideline1 so the exception shows which
    // element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
