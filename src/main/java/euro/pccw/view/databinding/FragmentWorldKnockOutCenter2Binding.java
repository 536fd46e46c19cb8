/*
 * Holds typed references to the twelve named views in the fragment_world_knock_out_center_2 layout
 * under a ConstraintLayout root: TextViews for d1, d2, d4, d5, half, the match score and both team
 * names, and ImageViews for both team logos, imageView4 and title. This is the block that
 * FragmentWorldKnockOut3Binding binds as include2. inflate builds the tree and calls bind. bind
 * looks up each view once, in a fixed order, and returns a binding only when all twelve exist.
 * Unlike the other section bindings here, it has no nested bindings, so every failure names an id
 * in this layout itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentWorldKnockOutCenter2Binding implements ViewBinding {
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

  @NonNull
  public final TextView half;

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
   * Here title is an ImageView, whereas the similarly named view in
   * FragmentWorldKnockOutCenterBinding is a TextView, so code that sets text on title cannot be
   * shared between the two.
   */
  @NonNull
  public final ImageView title;

  private FragmentWorldKnockOutCenter2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView d1, @NonNull TextView d2, @NonNull TextView d4, @NonNull TextView d5,
      @NonNull TextView half, @NonNull ImageView imageView4, @NonNull TextView matchScore,
      @NonNull ImageView team1Logo, @NonNull TextView team1Name, @NonNull ImageView team2Logo,
      @NonNull TextView team2Name, @NonNull ImageView title) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d4 = d4;
    this.d5 = d5;
    this.half = half;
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
  public static FragmentWorldKnockOutCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldKnockOutCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_world_knock_out_center_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldKnockOutCenter2Binding bind(@NonNull View rootView) {
    // The id of the first child not found is reported in the exception below.
    int id;
    // Lookups go in the order shown, so when several views are absent only the earliest is
    // reported; for example, if half and title are both absent, the message names half.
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

      id = R.id.half;
      TextView half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      id = R.id.imageView4;
      // findChildViewById returns a View that is assigned straight to ImageView, so an element
      // with this id of another type would fail with ClassCastException rather than the
      // missing-view error.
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
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All twelve lookups have passed by this point, so every field is non-null, matching its
      // NonNull annotation.
      return new FragmentWorldKnockOutCenter2Binding((ConstraintLayout) rootView, d1, d2, d4, d5,
          half, imageView4, matchScore, team1Logo, team1Name, team2Logo, team2Name, title);
    }
    // The numeric id is turned into a resource name of the form package:id/entry so the message
    // shows which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
