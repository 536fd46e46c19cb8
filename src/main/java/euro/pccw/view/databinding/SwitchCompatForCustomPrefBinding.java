/*
 * Binds the switch_compat_for_custom_pref layout, whose root is itself a SwitchCompat, and exposes
 * that switch as switchWidget. inflate creates the root and passes it to bind. bind null-checks
 * the root, casts it and stores the same object in both rootView and switchWidget.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class SwitchCompatForCustomPrefBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  /**
   * This is the same instance as rootView, because the root view is the switch itself.
   */
  @NonNull
  public final SwitchCompat switchWidget;

  private SwitchCompatForCustomPrefBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCompatForCustomPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchCompatForCustomPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.switch_compat_for_custom_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchCompatForCustomPrefBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a SwitchCompat.
    SwitchCompat switchWidget = (SwitchCompat) rootView;

    return new SwitchCompatForCustomPrefBinding(switchWidget, switchWidget);
  }
}
