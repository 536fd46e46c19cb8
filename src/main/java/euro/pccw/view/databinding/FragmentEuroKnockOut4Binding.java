/*
 * Wraps the inflated fragment_euro_knock_out_4 layout in a holder that exposes only its
 * LinearLayout root; bind performs no child view lookups.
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

public final class FragmentEuroKnockOut4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEuroKnockOut4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuroKnockOut4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuroKnockOut4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the view, and it throws
    // NullPointerException when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_euro_knock_out_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuroKnockOut4Binding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast unchanged and end up stored, so it is rejected
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentEuroKnockOut4Binding((LinearLayout) rootView);
  }
}
