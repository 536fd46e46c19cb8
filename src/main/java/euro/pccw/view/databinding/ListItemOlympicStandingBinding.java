/*
 * Binds list_item_olympic_standing, a LinearLayout row with six TextViews: country, standing, and
 * medal counts for gold, silver, bronze and total. bind looks them up in the order country,
 * medal_bronze, medal_gold, medal_silver, medal_total, standing. Any miss stops the lookup and
 * throws with that view's resource name. The two inflate overloads differ only in whether a parent
 * supplies layout params and receives the row.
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

public final class ListItemOlympicStandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView medalBronze;

  @NonNull
  public final TextView medalGold;

  @NonNull
  public final TextView medalSilver;

  /**
   * A separate view from the three medal fields; bind neither computes nor checks its text.
   */
  @NonNull
  public final TextView medalTotal;

  @NonNull
  public final TextView standing;

  private ListItemOlympicStandingBinding(@NonNull LinearLayout rootView, @NonNull TextView country,
      @NonNull TextView medalBronze, @NonNull TextView medalGold, @NonNull TextView medalSilver,
      @NonNull TextView medalTotal, @NonNull TextView standing) {
    this.rootView = rootView;
    this.country = country;
    this.medalBronze = medalBronze;
    this.medalGold = medalGold;
    this.medalSilver = medalSilver;
    this.medalTotal = medalTotal;
    this.standing = standing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false sizes the row for parent's layout params; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.list_item_olympic_standing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicStandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: with country and medal_bronze present but medal_gold absent, id is R.id.medal_gold
    // when the block exits. The error names medal_gold, and the last three ids are never searched.
    missingId: {
      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.medal_bronze;
      TextView medalBronze = ViewBindings.findChildViewById(rootView, id);
      if (medalBronze == null) {
        break missingId;
      }

      id = R.id.medal_gold;
      TextView medalGold = ViewBindings.findChildViewById(rootView, id);
      if (medalGold == null) {
        break missingId;
      }

      id = R.id.medal_silver;
      TextView medalSilver = ViewBindings.findChildViewById(rootView, id);
      if (medalSilver == null) {
        break missingId;
      }

      id = R.id.medal_total;
      TextView medalTotal = ViewBindings.findChildViewById(rootView, id);
      if (medalTotal == null) {
        break missingId;
      }

      id = R.id.standing;
      TextView standing = ViewBindings.findChildViewById(rootView, id);
      if (standing == null) {
        break missingId;
      }

      // All six lookups succeeded to get here, so every public field is non-null as annotated; the
      // cast requires a LinearLayout root.
      return new ListItemOlympicStandingBinding((LinearLayout) rootView, country, medalBronze,
          medalGold, medalSilver, medalTotal, standing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
