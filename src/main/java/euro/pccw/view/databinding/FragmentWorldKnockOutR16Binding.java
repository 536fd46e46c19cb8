/*
 * Wraps the root LinearLayout of the fragment_world_knock_out_r16 layout and exposes no child
 * views. inflate builds the layout, and bind only checks the root and casts it.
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

public final class FragmentWorldKnockOutR16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentWorldKnockOutR16Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldKnockOutR16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldKnockOutR16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_world_knock_out_r16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldKnockOutR16Binding bind(@NonNull View rootView) {
    // There are no child lookups, so this explicit test is the only null check; a non-null view of
    // another type fails at the LinearLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWorldKnockOutR16Binding((LinearLayout) rootView);
  }
}
