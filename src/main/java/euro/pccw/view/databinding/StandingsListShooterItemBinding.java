/*
 * Binds the standings_list_shooter_item layout, a LinearLayout that includes a shooter row and a
 * shooter row header, and exposes both as nested bindings. bind finds the row first, then the
 * header, and binds each through its own class. If either is absent, it throws naming the first id
 * not found. Both inflate overloads inflate the layout and funnel into bind.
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

public final class StandingsListShooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandingsShooterRowBinding standingsShooterRow;

  @NonNull
  public final StandingsShooterRowHeaderBinding standingsShooterRowHeader;

  private StandingsListShooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull StandingsShooterRowBinding standingsShooterRow,
      @NonNull StandingsShooterRowHeaderBinding standingsShooterRowHeader) {
    this.rootView = rootView;
    this.standingsShooterRow = standingsShooterRow;
    this.standingsShooterRowHeader = standingsShooterRowHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsListShooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsListShooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens next and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.standings_list_shooter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsListShooterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it
    int id = R.id.standings_shooter_row;
    View standingsShooterRow = ViewBindings.findChildViewById(rootView, R.id.standings_shooter_row);
    if (standingsShooterRow != null) {
      // The row is bound before the header is looked up, so a row of the wrong view type fails
      // here with ClassCastException, ahead of any missing-header error.
      StandingsShooterRowBinding standingsShooterRowBinding =
          StandingsShooterRowBinding.bind(standingsShooterRow);
      View standingsShooterRowHeader =
          ViewBindings.findChildViewById(rootView, R.id.standings_shooter_row_header);
      if (standingsShooterRowHeader != null) {
        StandingsShooterRowHeaderBinding standingsShooterRowHeaderBinding =
            StandingsShooterRowHeaderBinding.bind(standingsShooterRowHeader);
        return new StandingsListShooterItemBinding((LinearLayout) rootView,
            standingsShooterRowBinding, standingsShooterRowHeaderBinding);
      }
      // Only reached when the row exists but the header does not. If the row is missing, id still
      // names standings_shooter_row.
      id = R.id.standings_shooter_row_header;
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
