/*
 * Binds the list_item_olympic_match layout to typed fields under a LinearLayout root: six text
 * views and two plain divider views. inflate builds the view tree and hands it to bind, or a
 * caller passes an existing view to bind directly. bind looks up all eight children in a fixed
 * order, and the first one missing ends binding with an exception naming its id.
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
 * Extends the field set of ListItemOlympicHkMatchBinding with focus and result, and drops its
 * tvProgram.
 */
public final class ListItemOlympicMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * Both dividers are typed as plain View, so any view class under these ids passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView focus;

  @NonNull
  public final TextView match;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView status;

  /**
   * Reached only from bind, after every lookup has returned a view, so all eight children and the
   * root are non-null.
   */
  private ListItemOlympicMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull View divider, @NonNull View divider1, @NonNull TextView focus,
      @NonNull TextView match, @NonNull TextView player, @NonNull TextView result,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.category = category;
    this.divider = divider;
    this.divider1 = divider1;
    this.focus = focus;
    this.match = match;
    this.player = player;
    this.result = result;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root for bind rather than parent.
    View root = inflater.inflate(R.layout.list_item_olympic_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run category, divider, divider1, focus, match, player, result, status. For example, if
   * result is missing, six lookups succeed, id is left at result, and status is never checked.
   */
  @NonNull
  public static ListItemOlympicMatchBinding bind(@NonNull View rootView) {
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

      id = R.id.focus;
      TextView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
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

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast runs after all eight lookups and throws ClassCastException if the root is not a
      // LinearLayout.
      return new ListItemOlympicMatchBinding((LinearLayout) rootView, category, divider, divider1,
          focus, match, player, result, status);
    }
    // Only a break reaches this line; the id of the failed lookup is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
