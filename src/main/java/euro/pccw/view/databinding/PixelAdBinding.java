/*
 * Wraps the inflated pixel_ad layout, whose root is itself an AdControl with no named children. As
 * a result, bind has nothing to look up and only checks and casts the root.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pixelad.AdControl;

import euro.pccw.view.R;

/**
 * A view binding wrapper for the layout pixel_ad.xml
 */
public final class PixelAdBinding implements ViewBinding {
  @NonNull
  private final AdControl rootView;

  private PixelAdBinding(@NonNull AdControl rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AdControl getRoot() {
    return rootView;
  }

  @NonNull
  public static PixelAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixelAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pixel_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixelAdBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected here with the
    // message rootView. The other bindings use a missing-id message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PixelAdBinding((AdControl) rootView);
  }
}
