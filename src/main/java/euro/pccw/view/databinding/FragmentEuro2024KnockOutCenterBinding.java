/*
 * Binds the layout fragment_euro2024_knock_out_center: it inflates it or accepts a view already
 * inflated, looks up ten required children by id, and exposes them as final fields beside the
 * FrameLayout root. Both inflate overloads delegate to bind, which is the only caller of the
 * private constructor. bind either returns a binding whose looked-up child fields are all non-null
 * or throws, so callers never receive a partial binding.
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

public final class FragmentEuro2024KnockOutCenterBinding implements ViewBinding {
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

  /**
   * This field holds the same object as rootView, because bind fills it from the root itself
   * rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout flKnockOutFinal;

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

  private FragmentEuro2024KnockOutCenterBinding(@NonNull FrameLayout rootView, @NonNull TextView d1,
      @NonNull TextView d2, @NonNull TextView d4, @NonNull TextView d5,
      @NonNull FrameLayout flKnockOutFinal, @NonNull TextView half, @NonNull TextView matchScore,
      @NonNull ImageView team1Logo, @NonNull TextView team1Name, @NonNull ImageView team2Logo,
      @NonNull TextView team2Name) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d4 = d4;
    this.d5 = d5;
    this.flKnockOutFinal = flKnockOutFinal;
    this.half = half;
    this.matchScore = matchScore;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuro2024KnockOutCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuro2024KnockOutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params, with attaching left to addView
    // below. For that reason attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_euro2024_knock_out_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuro2024KnockOutCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the error
    // below. At that point id still holds the id of the first lookup that failed, and the views
    // after it are never searched. For example, if d1 and d2 are found but d4 is absent, the block
    // exits at the third check and the message names d4.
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

      // This step does no lookup and no null check: the root itself is used. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout flKnockOutFinal = (FrameLayout) rootView;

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

      return new FragmentEuro2024KnockOutCenterBinding((FrameLayout) rootView, d1, d2, d4, d5,
          flKnockOutFinal, half, matchScore, team1Logo, team1Name, team2Logo, team2Name);
    }
    // getResourceName turns the recorded numeric id into its full resource name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
