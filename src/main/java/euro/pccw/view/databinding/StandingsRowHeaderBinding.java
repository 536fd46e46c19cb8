/*
 * Binds the standings_row_header layout, whose root is a TableRow, without exposing any of its
 * children. inflate produces the root and hands it to bind, which null-checks and casts it.
 * StandingsListItemBinding calls this bind for its included header.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class StandingsRowHeaderBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private StandingsRowHeaderBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to it is done below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.standings_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsRowHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a TableRow.
    return new StandingsRowHeaderBinding((TableRow) rootView);
  }
}
