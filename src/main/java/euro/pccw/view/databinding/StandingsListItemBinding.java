/*
 * Binds the standings_list_item layout, a LinearLayout holding three included sub-layouts, and
 * exposes each as its own nested binding. bind looks the three children up in a fixed order and
 * hands each found view to that child binding's bind. It builds the object only once all three are
 * present. Both inflate overloads produce the root and route it through the same bind.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class StandingsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are nested bindings for the group header, row and row header; each wraps the child view
   * found under the matching id in bind.
   */
  @NonNull
  public final GroupHeaderBinding groupHeader;

  @NonNull
  public final StandingsRowBinding standingsRow;

  @NonNull
  public final StandingsRowHeaderBinding standingsRowHeader;

  private StandingsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull GroupHeaderBinding groupHeader, @NonNull StandingsRowBinding standingsRow,
      @NonNull StandingsRowHeaderBinding standingsRowHeader) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.standingsRow = standingsRow;
    this.standingsRowHeader = standingsRowHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.standings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it
    int id = R.id.group_header;
    View groupHeader = ViewBindings.findChildViewById(rootView, R.id.group_header);
    if (groupHeader != null) {
      GroupHeaderBinding groupHeaderBinding = GroupHeaderBinding.bind(groupHeader);
      View standingsRow = ViewBindings.findChildViewById(rootView, R.id.standings_row);
      if (standingsRow != null) {
        StandingsRowBinding standingsRowBinding = StandingsRowBinding.bind(standingsRow);
        View standingsRowHeader = ViewBindings.findChildViewById(rootView, R.id.standings_row_header);
        if (standingsRowHeader != null) {
          StandingsRowHeaderBinding standingsRowHeaderBinding =
              StandingsRowHeaderBinding.bind(standingsRowHeader);
          // The root cast throws ClassCastException if the layout root is not a LinearLayout.
          return new StandingsListItemBinding((LinearLayout) rootView, groupHeaderBinding,
              standingsRowBinding, standingsRowHeaderBinding);
        }
        // Reached when group_header and standings_row were found but the row header was not, so
        // the error names standings_row_header. A missing group_header skips every reassignment
        // and leaves id at group_header.
        id = R.id.standings_row_header;
      } else {
        id = R.id.standings_row;
      }
    }
    // Turns the numeric id into its resource name so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
