/*
 * Binds the standings_shooter_row_header layout, a TableRow holding an arrow image and five header
 * text cells, and exposes each as a field. bind looks the six children up one after another and
 * builds the binding only when all are found. inflate creates the root and passes it to the same
 * bind. StandingsListShooterItemBinding calls this bind on its included header view.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class StandingsShooterRowHeaderBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * Each field from here down is a descendant of rootView located by id in bind; the private
   * constructor is reached only after all six lookups return non-null.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView shooterHeaderGoal;

  @NonNull
  public final TextView shooterHeaderName;

  @NonNull
  public final TextView shooterHeaderPlayed;

  @NonNull
  public final TextView shooterHeaderRank;

  @NonNull
  public final TextView shooterHeaderTeam;

  private StandingsShooterRowHeaderBinding(@NonNull TableRow rootView, @NonNull ImageView arrow,
      @NonNull TextView shooterHeaderGoal, @NonNull TextView shooterHeaderName,
      @NonNull TextView shooterHeaderPlayed, @NonNull TextView shooterHeaderRank,
      @NonNull TextView shooterHeaderTeam) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.shooterHeaderGoal = shooterHeaderGoal;
    this.shooterHeaderName = shooterHeaderName;
    this.shooterHeaderPlayed = shooterHeaderPlayed;
    this.shooterHeaderRank = shooterHeaderRank;
    this.shooterHeaderTeam = shooterHeaderTeam;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsShooterRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsShooterRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added below when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.standings_shooter_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsShooterRowHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it
    int id = R.id.arrow;
    ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
    if (arrow != null) {
      // id moves to the next view before each lookup, so at the throw it names the first one not
      // found. For example, with arrow and goal present but name missing, id ends as
      // shooter_header_name.
      id = R.id.shooter_header_goal;
      TextView shooterHeaderGoal = ViewBindings.findChildViewById(rootView, R.id.shooter_header_goal);
      if (shooterHeaderGoal != null) {
        id = R.id.shooter_header_name;
        TextView shooterHeaderName = ViewBindings.findChildViewById(rootView, R.id.shooter_header_name);
        if (shooterHeaderName != null) {
          id = R.id.shooter_header_played;
          TextView shooterHeaderPlayed =
              ViewBindings.findChildViewById(rootView, R.id.shooter_header_played);
          if (shooterHeaderPlayed != null) {
            id = R.id.shooter_header_rank;
            TextView shooterHeaderRank =
                ViewBindings.findChildViewById(rootView, R.id.shooter_header_rank);
            if (shooterHeaderRank != null) {
              id = R.id.shooter_header_team;
              TextView shooterHeaderTeam =
                  ViewBindings.findChildViewById(rootView, R.id.shooter_header_team);
              if (shooterHeaderTeam != null) {
                // The TableRow cast throws ClassCastException if the layout root is some other
                // view type.
                return new StandingsShooterRowHeaderBinding((TableRow) rootView, arrow,
                    shooterHeaderGoal, shooterHeaderName, shooterHeaderPlayed, shooterHeaderRank,
                    shooterHeaderTeam);
              }
            }
          }
        }
      }
    }
    // Converts the id to its resource name so the exception points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
