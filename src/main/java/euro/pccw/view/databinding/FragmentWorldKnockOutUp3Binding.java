/*
 * Gives typed access to the views of the fragment_world_knock_out_up3 layout: a ConstraintLayout
 * root that holds another ConstraintLayout, eight TextViews and three ImageViews. Either inflate
 * overload builds the view tree and passes it to bind. bind fetches each child by id in
 * declaration order and returns a binding only when every child exists; otherwise it throws,
 * naming the first missing id. All fields are final and set once in the private constructor, so a
 * binding always refers to a single, complete view tree.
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

public final class FragmentWorldKnockOutUp3Binding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout and returned by getRoot. It is
   * separate from the public constraintLayout field, which is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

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

  private FragmentWorldKnockOutUp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView d1, @NonNull TextView d2,
      @NonNull TextView d4, @NonNull TextView d5, @NonNull TextView half,
      @NonNull ImageView imageView4, @NonNull TextView matchScore, @NonNull ImageView team1Logo,
      @NonNull TextView team1Name, @NonNull ImageView team2Logo, @NonNull TextView team2Name) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldKnockOutUp3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldKnockOutUp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent. The call still returns the layout's own root rather than parent, which is what
    // bind needs; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_world_knock_out_up3, parent, false);
    // Setting attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldKnockOutUp3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so at a break it holds the id that failed. For example,
    // if d2 is absent, the constraintLayout and d1 lookups succeed, id holds the d2 id, and d4
    // onward are never looked up.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      return new FragmentWorldKnockOutUp3Binding((ConstraintLayout) rootView, constraintLayout, d1,
          d2, d4, d5, half, imageView4, matchScore, team1Logo, team1Name, team2Logo, team2Name);
    }
    // Reached only through a break. The numeric id is turned into its package:type/entry resource
    // name, so the exception message identifies the missing view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
