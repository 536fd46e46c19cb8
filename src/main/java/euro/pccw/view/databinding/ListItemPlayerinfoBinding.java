/*
 * Binds list_item_playerinfo, a LinearLayout with five TextViews: birthday, country, height, team
 * and weight. inflate builds the tree, and bind looks up the five views in that order. The binding
 * is created only when all are present; otherwise a NullPointerException names the first id
 * missing.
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

public final class ListItemPlayerinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView; the binding does not format or parse any value, it only exposes the view.
   */
  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView team;

  @NonNull
  public final TextView weight;

  private ListItemPlayerinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView birthday,
      @NonNull TextView country, @NonNull TextView height, @NonNull TextView team,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.country = country;
    this.height = height;
    this.team = team;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the root take layout params suited to parent
    // before it is optionally added.
    View root = inflater.inflate(R.layout.list_item_playerinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if height is missing, birthday and country have been found and id equals
    // R.id.height at the break. team and weight are never searched.
    missingId: {
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached with all five views found; the cast requires the inflated root to be a
      // LinearLayout.
      return new ListItemPlayerinfoBinding((LinearLayout) rootView, birthday, country, height, team,
          weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
