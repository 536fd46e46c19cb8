/*
 * Binds the group_header layout: a TableRow root holding two TextViews, standings_group_level and
 * standings_group_name, and a LinearLayout, standings_score_layout. inflate builds the tree and
 * passes it to bind. bind looks up the three children by id in that order and returns a binding
 * holding them and the root. At the first missing child, bind stops and throws a
 * NullPointerException whose message carries that child's resource name.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class GroupHeaderBinding implements ViewBinding {
  /**
   * Typed as TableRow because bind casts the layout root to that type, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView standingsGroupLevel;

  @NonNull
  public final TextView standingsGroupName;

  @NonNull
  public final LinearLayout standingsScoreLayout;

  private GroupHeaderBinding(@NonNull TableRow rootView, @NonNull TextView standingsGroupLevel,
      @NonNull TextView standingsGroupName, @NonNull LinearLayout standingsScoreLayout) {
    this.rootView = rootView;
    this.standingsGroupLevel = standingsGroupLevel;
    this.standingsGroupName = standingsGroupName;
    this.standingsScoreLayout = standingsScoreLayout;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated TableRow, not parent, is returned; parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if standings_group_name is missing, the level lookup succeeds, id holds the
    // name id at the break, and the score layout is never looked up.
    missingId: {
      id = R.id.standings_group_level;
      TextView standingsGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (standingsGroupLevel == null) {
        break missingId;
      }

      id = R.id.standings_group_name;
      TextView standingsGroupName = ViewBindings.findChildViewById(rootView, id);
      if (standingsGroupName == null) {
        break missingId;
      }

      id = R.id.standings_score_layout;
      LinearLayout standingsScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingsScoreLayout == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must be a TableRow, or the cast
      // throws ClassCastException even though every lookup succeeded.
      return new GroupHeaderBinding((TableRow) rootView, standingsGroupLevel, standingsGroupName,
          standingsScoreLayout);
    }
    // Turns the failing numeric id into its package:type/entry resource name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
