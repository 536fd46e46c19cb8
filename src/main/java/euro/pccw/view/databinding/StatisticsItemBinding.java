/*
 * Binds the statistics_item layout, a RelativeLayout with away and home status texts, a title and
 * a plain view, and exposes each child as a field. bind checks the four ids in turn and throws
 * naming the first missing one. The inflate overloads inflate the layout and route the root
 * through bind.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class StatisticsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awayTeamStatus;

  @NonNull
  public final TextView homeTeamStatus;

  /**
   * left is typed only as View, so bind accepts any view type carrying that id.
   */
  @NonNull
  public final View left;

  @NonNull
  public final TextView title;

  private StatisticsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView awayTeamStatus, @NonNull TextView homeTeamStatus, @NonNull View left,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.awayTeamStatus = awayTeamStatus;
    this.homeTeamStatus = homeTeamStatus;
    this.left = left;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. It is attached to below just when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it
    int id = R.id.awayTeamStatus;
    TextView awayTeamStatus = ViewBindings.findChildViewById(rootView, R.id.awayTeamStatus);
    if (awayTeamStatus != null) {
      // id is advanced to the view being sought before each lookup. If homeTeamStatus is absent,
      // id is homeTeamStatus when the throw is reached.
      id = R.id.homeTeamStatus;
      TextView homeTeamStatus = ViewBindings.findChildViewById(rootView, R.id.homeTeamStatus);
      if (homeTeamStatus != null) {
        id = R.id.left;
        View left = ViewBindings.findChildViewById(rootView, R.id.left);
        if (left != null) {
          // title is looked up by the platform id android.R.id.title rather than an app id, so the
          // layout must declare that id. A failure here reports a name from the android package.
          id = android.R.id.title;
          TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
          if (title != null) {
            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new StatisticsItemBinding((RelativeLayout) rootView, awayTeamStatus,
                homeTeamStatus, left, title);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
