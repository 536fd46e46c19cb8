/*
 * Wraps the fragment_worldcup_web layout, whose root is a FrameLayout, and exposes only that root
 * because this binding names no child views. inflate builds the tree and passes it to bind, which
 * checks for null and casts.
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

public final class FragmentWorldcupWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWorldcupWebBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldcupWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldcupWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-suited layout params and
    // returns the root itself.
    View root = inflater.inflate(R.layout.fragment_worldcup_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldcupWebBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else that can fail, so a null root is rejected
    // explicitly. A root that is not a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWorldcupWebBinding((FrameLayout) rootView);
  }
}
