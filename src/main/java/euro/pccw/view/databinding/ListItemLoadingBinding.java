/*
 * Gives typed access to the list_item_loading layout, whose root is a LinearLayout containing a
 * TextView with id tab_news_list_title. Inflating and binding both go through bind. bind stores
 * that one TextView and refuses to build the binding when the view is absent.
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

public final class ListItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabNewsListTitle;

  private ListItemLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabNewsListTitle) {
    this.rootView = rootView;
    this.tabNewsListTitle = tabNewsListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root gets no layout params from a container, and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the explicit addView below is the only place the view joins
    // parent.
    View root = inflater.inflate(R.layout.list_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLoadingBinding bind(@NonNull View rootView) {
    TextView tabNewsListTitle = ViewBindings.findChildViewById(rootView, R.id.tab_news_list_title);
    if (tabNewsListTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tab_news_list_title);
      // getResourceName turns the numeric id into its readable package:id/tab_news_list_title
      // form, so the message names the view instead of a raw integer.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires that the root of the view be a LinearLayout.
    return new ListItemLoadingBinding((LinearLayout) rootView, tabNewsListTitle);
  }
}
