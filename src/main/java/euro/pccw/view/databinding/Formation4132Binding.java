/*
 * Inflates the formation_4132 layout, or wraps a view that is already inflated, and exposes its
 * root FrameLayout together with eleven FormationView children found by id. Both inflate overloads
 * pass the new root to bind. bind checks every player id and builds the binding through the
 * private constructor only when none is missing. If the layout lacks an id, bind throws a
 * NullPointerException that names the first id it could not find.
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

public final class Formation4132Binding implements ViewBinding {
  /**
   * This holds the root view given to bind after the FrameLayout cast; getRoot returns it as is.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is the view with the matching R.id.playerN id, from player1 to player11.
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

  private Formation4132Binding(@NonNull FrameLayout rootView, @NonNull FormationView player1,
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

  @NonNull
  public static Formation4132Binding inflate(@NonNull LayoutInflater inflater) {
    // Since the parent is null, no layout params come from a parent, and the returned root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Formation4132Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than parent; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.formation_4132, parent, false);
    // Attaching needs a non-null parent; a null parent with the flag set throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Formation4132Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so the error can name the missing view.
    int id;
    // If any lookup returns null, control breaks out of this block past the return and lands on
    // the throw, with id naming the view that was not found.
    missingId: {
      // Views are checked in the order player1, player10, player11, player2 and on to player9; for
      // example, with player2 and player9 both absent, the error cites player2 only.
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

      // This cast only works when the layout's root element is a FrameLayout; otherwise it throws
      // a ClassCastException.
      return new Formation4132Binding((FrameLayout) rootView, player1, player10, player11, player2,
          player3, player4, player5, player6, player7, player8, player9);
    }
    // getResourceName turns the numeric id into "package:id/name", for example a name ending in
    // id/player2, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
