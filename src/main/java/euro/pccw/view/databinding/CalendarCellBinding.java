/*
 * Wraps the calendar_cell layout, whose only bound view is the root RelativeLayout itself. inflate
 * creates the view and bind stores the same object twice, as the root and as customCell, with no
 * child lookups.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class CalendarCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customCell;

  private CalendarCellBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout customCell) {
    this.rootView = rootView;
    this.customCell = customCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation; the cast
    // below still throws if the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // customCell and rootView refer to one view, so changes made through either field affect the
    // same RelativeLayout.
    RelativeLayout customCell = (RelativeLayout) rootView;

    return new CalendarCellBinding((RelativeLayout) rootView, customCell);
  }
}
