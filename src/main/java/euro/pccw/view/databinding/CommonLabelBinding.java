/*
 * Wraps the common_label layout, whose root is a single TextView with no bound children. inflate
 * creates the view and delegates to bind, which checks it for null and casts it, and getRoot
 * returns that same TextView with its type intact.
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

public final class CommonLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CommonLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLabelBinding bind(@NonNull View rootView) {
    // The check is explicit because there is no child lookup that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view that is not a TextView fails here with ClassCastException.
    return new CommonLabelBinding((TextView) rootView);
  }
}
