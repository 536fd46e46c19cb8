/*
 * Binds list_item_pop_select. Its LinearLayout root is exposed twice, through getRoot and as
 * llItem, alongside one TextView, text1. bind casts the root, then looks up text1, throwing with
 * its name if it is absent.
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

public final class ListItemPopSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind assigns it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView text1;

  private ListItemPopSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPopSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type fails with ClassCastException before
      // text1 is searched. id is assigned only afterwards, which is fine because no break comes
      // before that assignment.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llItem, so both fields hold the same view.
      return new ListItemPopSelectBinding((LinearLayout) rootView, llItem, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
