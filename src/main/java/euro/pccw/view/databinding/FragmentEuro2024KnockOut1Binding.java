/*
 * Wraps the fragment_euro2024_knock_out_1 layout, whose root must be a LinearLayout. No child
 * views are looked up, so the binding exposes only that root through getRoot().
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class FragmentEuro2024KnockOut1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEuro2024KnockOut1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuro2024KnockOut1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuro2024KnockOut1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_euro2024_knock_out_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuro2024KnockOut1Binding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only validation; the
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new FragmentEuro2024KnockOut1Binding((LinearLayout) rootView);
  }
}
