/*
 * Wraps the formation_451 layout in an object that holds its root FrameLayout and eleven
 * FormationView children as fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and calls the private constructor only when all eleven are
 * found; otherwise it throws a NullPointerException naming the missing id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.nowsports.ui.widget.FormationView;

import euro.pccw.view.R;

public final class Formation451Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each playerN field holds the FormationView found under R.id.playerN. bind never passes null,
   * so callers can use these fields without checks.
   */
  @NonNull
  public final FormationView player1;

  @NonNull
  public final FormationView player10;

  @NonNull
  public final FormationView player11;

  @NonNull
  public final FormationView player2;

  @NonNull
  public final FormationView player3;

  @NonNull
  public final FormationView player4;

  @NonNull
  public final FormationView player5;

  @NonNull
  public final FormationView player6;

  @NonNull
  public final FormationView player7;

  @NonNull
  public final FormationView player8;

  @NonNull
  public final FormationView player9;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private Formation451Binding(@NonNull FrameLayout rootView, @NonNull FormationView player1,
      @NonNull FormationView player10, @NonNull FormationView player11,
      @NonNull FormationView player2, @NonNull FormationView player3,
      @NonNull FormationView player4, @NonNull FormationView player5,
      @NonNull FormationView player6, @NonNull FormationView player7,
      @NonNull FormationView player8, @NonNull FormationView player9) {
    this.rootView = rootView;
    this.player1 = player1;
    this.player10 = player10;
    this.player11 = player11;
    this.player2 = player2;
    this.player3 = player3;
    this.player4 = player4;
    this.player5 = player5;
    this.player6 = player6;
    this.player7 = player7;
    this.player8 = player8;
    this.player9 = player9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static Formation451Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Formation451Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and the addView call below does the attaching, so the layout root is what gets
    // bound.
    View root = inflater.inflate(R.layout.formation_451, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static Formation451Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the throw below runs only on a miss.
    missingId: {
      // Lookups run in the order player1, player10, player11, then player2 through player9. For
      // example, if player1 and player10 exist but player11 does not, the message names player11.
      id = R.id.player1;
      FormationView player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player10;
      FormationView player10 = ViewBindings.findChildViewById(rootView, id);
      if (player10 == null) {
        break missingId;
      }

      id = R.id.player11;
      FormationView player11 = ViewBindings.findChildViewById(rootView, id);
      if (player11 == null) {
        break missingId;
      }

      id = R.id.player2;
      FormationView player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player3;
      FormationView player3 = ViewBindings.findChildViewById(rootView, id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.player4;
      FormationView player4 = ViewBindings.findChildViewById(rootView, id);
      if (player4 == null) {
        break missingId;
      }

      id = R.id.player5;
      FormationView player5 = ViewBindings.findChildViewById(rootView, id);
      if (player5 == null) {
        break missingId;
      }

      id = R.id.player6;
      FormationView player6 = ViewBindings.findChildViewById(rootView, id);
      if (player6 == null) {
        break missingId;
      }

      id = R.id.player7;
      FormationView player7 = ViewBindings.findChildViewById(rootView, id);
      if (player7 == null) {
        break missingId;
      }

      id = R.id.player8;
      FormationView player8 = ViewBindings.findChildViewById(rootView, id);
      if (player8 == null) {
        break missingId;
      }

      id = R.id.player9;
      FormationView player9 = ViewBindings.findChildViewById(rootView, id);
      if (player9 == null) {
        break missingId;
      }

      return new Formation451Binding((FrameLayout) rootView, player1, player10, player11, player2,
          player3, player4, player5, player6, player7, player8, player9);
    }
    // Converts the numeric id to its resource name for a readable message. Only the first missing
    // id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
