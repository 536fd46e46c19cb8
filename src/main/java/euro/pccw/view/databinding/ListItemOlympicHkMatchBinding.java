/*
 * Binds the list_item_olympic_hk_match layout to typed fields under a LinearLayout root: five text
 * views and two plain divider views. Callers inflate through inflate, or pass an existing view to
 * bind, and bind looks up all seven children by id in order. The first missing child ends binding
 * with an exception naming its id, so an instance exists only when every view was found.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * Like ListItemOlympicMatchBinding, but with tvProgram and without that class's focus and result
 * fields.
 */
public final class ListItemOlympicHkMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * Both dividers are typed as plain View, so the lookup accepts any view class under these ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView match;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvProgram;

  private ListItemOlympicHkMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull View divider, @NonNull View divider1, @NonNull TextView match,
      @NonNull TextView player, @NonNull TextView status, @NonNull TextView tvProgram) {
    this.rootView = rootView;
    this.category = category;
    this.divider = divider;
    this.divider1 = divider1;
    this.match = match;
    this.player = player;
    this.status = status;
    this.tvProgram = tvProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicHkMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicHkMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root, which bind needs; addView attaches
    // it only on request.
    View root = inflater.inflate(R.layout.list_item_olympic_hk_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run category, divider, divider1, match, player, status, tv_program, and the first null
   * ends them. For example, a missing divider1 leaves id at divider1 after two successful lookups.
   */
  @NonNull
  public static ListItemOlympicHkMatchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.match;
      TextView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_program;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ListItemOlympicHkMatchBinding((LinearLayout) rootView, category, divider, divider1,
          match, player, status, tvProgram);
    }
    // Only a break reaches this line; the numeric id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
