/*
 * Wraps the inflated fragment_euro2024_knock_out_up3 layout in a holder with public final fields
 * for its eleven required child views. This layout is the only one of the three related holders
 * that also carries a round title text view. Both inflate overloads end in bind. bind searches for
 * each child by id in a fixed order and builds the holder only when every search succeeds;
 * otherwise it throws an exception that names the first id not found. No other state is kept, and
 * the views stay in the inflated hierarchy.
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

public final class FragmentEuro2024KnockOutUp3Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so a layout whose root is any other
   * type fails there with ClassCastException.
   */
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
   * The one view this holder has beyond the ten shared with the up1 and up2 holders. bind requires
   * it just like the others.
   */
  @NonNull
  public final TextView euro2024RoundTitle;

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
   * Private, so instances come only from bind, and each argument is a view that bind found to be
   * non-null.
   */
  private FragmentEuro2024KnockOutUp3Binding(@NonNull FrameLayout rootView, @NonNull TextView d1,
      @NonNull TextView d2, @NonNull TextView d4, @NonNull TextView d5,
      @NonNull TextView euro2024RoundTitle, @NonNull TextView half, @NonNull TextView matchScore,
      @NonNull ImageView team1Logo, @NonNull TextView team1Name, @NonNull ImageView team2Logo,
      @NonNull TextView team2Name) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d4 = d4;
    this.d5 = d5;
    this.euro2024RoundTitle = euro2024RoundTitle;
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
  public static FragmentEuro2024KnockOutUp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuro2024KnockOutUp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce matching layout params, while false keeps the view
    // detached until the addView below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_euro2024_knock_out_up3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuro2024KnockOutUp3Binding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break reports that view. The first
      // missing view in this order stops the search.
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

      // Checked after d5 and before half, so if both this title and half were absent, only the
      // title's id would appear in the message.
      id = R.id.euro2024_round_title;
      TextView euro2024RoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (euro2024RoundTitle == null) {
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

      // Reached only when all eleven lookups succeeded. The argument order must match the
      // constructor's parameter order.
      return new FragmentEuro2024KnockOutUp3Binding((FrameLayout) rootView, d1, d2, d4, d5,
          euro2024RoundTitle, half, matchScore, team1Logo, team1Name, team2Logo, team2Name);
    }
    // getResourceName expands the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
