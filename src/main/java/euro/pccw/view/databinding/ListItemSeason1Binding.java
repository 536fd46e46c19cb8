/*
 * Holds one inflated list_item_season_1 view tree: a LinearLayout root plus seven TextView
 * children exposed as final fields. The inflate overloads create the tree and delegate to bind.
 * bind finds each child by id in a fixed order and builds the holder only when all seven are
 * found; otherwise it throws before any instance exists. A caller therefore either gets a binding
 * with every field non-null or an exception naming the first absent id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ListItemSeason1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goalAverage;

  @NonNull
  public final TextView goalScore;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  /**
   * Bound to the child with id text1, which is matched like any other id in bind.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView totalPoint;

  private ListItemSeason1Binding(@NonNull LinearLayout rootView, @NonNull TextView goalAverage,
      @NonNull TextView goalScore, @NonNull TextView played, @NonNull TextView rank,
      @NonNull TextView score, @NonNull TextView text1, @NonNull TextView totalPoint) {
    this.rootView = rootView;
    this.goalAverage = goalAverage;
    this.goalScore = goalScore;
    this.played = played;
    this.rank = rank;
    this.score = score;
    this.text1 = text1;
    this.totalPoint = totalPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeason1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeason1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching is handled
    // separately below so the returned root is always the inflated layout and not its container.
    View root = inflater.inflate(R.layout.list_item_season_1, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same attached result as letting the inflater attach, but
      // keeps a reference to the inflated root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeason1Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.goalAverage;
      TextView goalAverage = ViewBindings.findChildViewById(rootView, id);
      if (goalAverage == null) {
        break missingId;
      }

      id = R.id.goalScore;
      TextView goalScore = ViewBindings.findChildViewById(rootView, id);
      if (goalScore == null) {
        break missingId;
      }

      // Lookup order is fixed, so with several children missing only the earliest one in this
      // sequence is reported.
      id = R.id.played;
      TextView played = ViewBindings.findChildViewById(rootView, id);
      if (played == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.totalPoint;
      TextView totalPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalPoint == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ListItemSeason1Binding((LinearLayout) rootView, goalAverage, goalScore, played,
          rank, score, text1, totalPoint);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. For example, if
    // played is absent, goalAverage and goalScore are found first, and the message names the full
    // resource name of played in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
