/*
 * Wraps the inflated ott_sub_tab_fragment layout, a RelativeLayout root holding a FrameLayout and
 * a Spinner. Both inflate overloads call bind, which finds the two children, checking the
 * FrameLayout first, and builds the only instance. A missing child ends in a NullPointerException
 * that names its resource id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * A view binding wrapper for the layout ott_sub_tab_fragment.xml
 */
public final class OttSubTabFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ottSecLvParent;

  @NonNull
  public final Spinner spinner;

  private OttSubTabFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ottSecLvParent, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.ottSecLvParent = ottSecLvParent;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OttSubTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttSubTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout parameters
    // suited to that parent. addView then attaches it only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ott_sub_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttSubTabFragmentBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ott_sec_lv_parent;
      FrameLayout ottSecLvParent = ViewBindings.findChildViewById(rootView, id);
      if (ottSecLvParent == null) {
        // If this lookup fails, the spinner is never searched for, so a layout lacking both
        // children reports only ott_sec_lv_parent.
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root cast requires the RelativeLayout root of this layout; passing a child view or
      // another layout's root throws ClassCastException.
      return new OttSubTabFragmentBinding((RelativeLayout) rootView, ottSecLvParent, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
