/*
 * Wraps the control_ima_player layout, exposing only its FrameLayout root and no child views.
 * inflate creates the view and bind checks it for null before casting, so the holder adds nothing
 * beyond a getRoot typed as FrameLayout.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

public final class ControlImaPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ControlImaPlayerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlImaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlImaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.control_ima_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlImaPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The FrameLayout cast throws ClassCastException for a root of any other type.
    return new ControlImaPlayerBinding((FrameLayout) rootView);
  }
}
