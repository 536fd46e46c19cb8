/*
 * Binds list_item_olympic_medal, whose ConstraintLayout root holds an ImageView named group and
 * two TextViews, text1 and todayMedal. inflate builds the tree, then bind looks up the three
 * children in that order. The binding is built only when all three are found; otherwise a
 * NullPointerException names the first one missing.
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

public final class ListItemOlympicMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an ImageView; bind looks it up with R.id.group.
   */
  @NonNull
  public final ImageView group;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView todayMedal;

  private ListItemOlympicMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView group, @NonNull TextView text1, @NonNull TextView todayMedal) {
    this.rootView = rootView;
    this.group = group;
    this.text1 = text1;
    this.todayMedal = todayMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_olympic_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicMedalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Trace: if group and text1 are found but today_medal is not, id still holds R.id.today_medal
    // when the block is left, and that resource name goes into the message.
    missingId: {
      id = R.id.group;
      ImageView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.today_medal;
      TextView todayMedal = ViewBindings.findChildViewById(rootView, id);
      if (todayMedal == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast requires the inflated root
      // to be a ConstraintLayout.
      return new ListItemOlympicMedalBinding((ConstraintLayout) rootView, group, text1,
          todayMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
