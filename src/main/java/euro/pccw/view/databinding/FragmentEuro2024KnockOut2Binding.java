/*
 * Wraps the fragment_euro2024_knock_out_2 layout and exposes only its LinearLayout root. bind does
 * no id lookups, so any LinearLayout root is accepted whatever it contains.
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

public final class FragmentEuro2024KnockOut2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEuro2024KnockOut2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuro2024KnockOut2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuro2024KnockOut2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params for parent but is attached only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_euro2024_knock_out_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuro2024KnockOut2Binding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException naming the parameter, since there
    // are no child lookups to fail on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root fails this cast with a ClassCastException.
    return new FragmentEuro2024KnockOut2Binding((LinearLayout) rootView);
  }
}
