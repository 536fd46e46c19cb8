/*
 * Wraps the inflated layout fragment_euro2024_knock_out_3, whose root is a LinearLayout, and binds
 * no child views, so the binding holds only that root. Both inflate overloads end in bind, which
 * is the only caller of the private constructor.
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

public final class FragmentEuro2024KnockOut3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEuro2024KnockOut3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuro2024KnockOut3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuro2024KnockOut3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params from it. Attaching is
    // done by the explicit addView below, so passing attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_euro2024_knock_out_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuro2024KnockOut3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new FragmentEuro2024KnockOut3Binding((LinearLayout) rootView);
  }
}
