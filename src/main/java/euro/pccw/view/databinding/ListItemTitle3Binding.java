/*
 * Binds list_item_title_3, a layout made of a single TextView that serves both as the root and as
 * text1. The inflate overloads lead to bind, which just validates and casts the given root without
 * searching for children.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class ListItemTitle3Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ListItemTitle3Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTitle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTitle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means a null parent is fine only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_title_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTitle3Binding bind(@NonNull View rootView) {
    // Fails fast with the argument name when a null root is passed despite the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the sole view, so it is cast directly. Any other view type raises a
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new ListItemTitle3Binding((TextView) rootView, text1);
  }
}
