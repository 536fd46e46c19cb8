/*
 * Binds the formation_3412 layout to a FrameLayout root plus eleven FormationView fields named
 * after their ids, player1 to player11. inflate creates the view tree and delegates to bind. bind
 * resolves each child in a fixed order and either builds the instance or throws on the first id it
 * cannot find. References are final and set once, so the fields always point at the views found
 * during that single bind call.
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

public final class Formation3412Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each player field is fixed at bind time and is never null, since bind throws before
   * construction if any of the eleven ids is absent.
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

  private Formation3412Binding(@NonNull FrameLayout rootView, @NonNull FormationView player1,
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
  public static Formation3412Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Formation3412Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, and attachment happens only through
    // addView. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.formation_3412, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Formation3412Binding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; a break leaves it set to the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.player1;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no descendant has the id.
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

      // Reached only when all eleven lookups returned a view; the cast to FrameLayout is the last
      // thing that can fail.
      return new Formation3412Binding((FrameLayout) rootView, player1, player10, player11, player2,
          player3, player4, player5, player6, player7, player8, player9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message ends with the missing view's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
