/*
 * Holds typed references to the eleven FormationView children of the formation_3142 layout, whose
 * root is a FrameLayout. inflate builds the layout and hands its root to bind, and bind can also
 * take a root that already holds the layout. bind calls the private constructor only once all
 * eleven children are found, so each public field is non-null; otherwise it throws.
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

public final class Formation3142Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout and read through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Private, so bind is the only caller. Every parameter after rootView is a FormationView, so the
   * compiler cannot catch a swapped argument, and bind must pass them in exactly this order.
   */
  private Formation3142Binding(@NonNull FrameLayout rootView, @NonNull FormationView player1,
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
   * Uses no parent and does not attach, so the caller must place getRoot() into a container.
   */
  @NonNull
  public static Formation3142Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Formation3142Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than parent, which here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.formation_3142, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the order player1, player10, player11, then player2 to player9, writing
   * each id into id first. So if player2 and player10 are both absent, the player10 check breaks
   * out first and only player10 is reported, even though player2 is numbered lower.
   */
  @NonNull
  public static Formation3142Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.player1;
      // findChildViewById searches below rootView, so a root that is not a ViewGroup fails on this
      // first lookup.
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

      // Throws ClassCastException when rootView is not a FrameLayout, even if all eleven lookups
      // succeeded.
      return new Formation3142Binding((FrameLayout) rootView, player1, player10, player11, player2,
          player3, player4, player5, player6, player7, player8, player9);
    }
    // getResourceName turns the failed id into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
