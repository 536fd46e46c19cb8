/*
 * Holds typed references to the eleven FormationView children of the formation_3241 layout, rooted
 * in a FrameLayout. inflate creates the layout and passes its root to bind, or a caller can pass
 * an existing root to bind directly. The private constructor runs only after every child lookup
 * succeeds, so no public field of a returned binding is null; a missing child makes bind throw.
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

public final class Formation3241Binding implements ViewBinding {
  /**
   * The root handed to bind, cast to FrameLayout; available only through getRoot.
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
   * Private, so only bind builds instances. All eleven player parameters share the FormationView
   * type, so a reordered argument in bind would compile yet bind the wrong view to a field.
   */
  private Formation3241Binding(@NonNull FrameLayout rootView, @NonNull FormationView player1,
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
   * Leaves the inflated view without a parent, so the caller is responsible for adding getRoot()
   * to a container.
   */
  @NonNull
  public static Formation3241Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Formation3241Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.formation_3241, parent, false);
    // When true, parent must be non-null, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order player1, player10, player11, then player2 through player9,
   * storing each id in id before its lookup. If player3 and player11 are both missing, player11 is
   * checked first, so the exception names player11 and player3 is never looked up.
   */
  @NonNull
  public static Formation3241Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.player1;
      // findChildViewById looks only below rootView, so a root that is not a ViewGroup fails here
      // first.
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

      // The FrameLayout cast throws ClassCastException for any other root type, even when all
      // eleven children were found.
      return new Formation3241Binding((FrameLayout) rootView, player1, player10, player11, player2,
          player3, player4, player5, player6, player7, player8, player9);
    }
    // getResourceName converts the id of the failed lookup into its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
