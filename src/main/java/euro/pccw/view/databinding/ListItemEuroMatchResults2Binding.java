package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import euro.pccw.view.R;

/**
 * <p>
 * This class contains static methods to bind and inflate views from a variety of sources. For
 * sources like an Activity, a View, or binding an existing view hierarchy, the bind static method
 * can be used. For creating new views from a layout resource file, one of the inflate methods
 * should be used according to the source of the parent ViewGroup passed in.
 * </p><p>
 * For RecyclerView Adapters, the adapter can inflate the view directly and then bind can be used
 * if needed later. The root view can be passed to RecyclerView.ViewHolder.
 * </p>
 */
public final class ListItemEuroMatchResults2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding has no child fields, so the root is its only state.
   */
  private ListItemEuroMatchResults2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEuroMatchResults2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEuroMatchResults2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps parent's layout params. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.list_item_euro_match_results_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEuroMatchResults2Binding bind(@NonNull View rootView) {
    // No children are looked up, so any non-null LinearLayout is accepted. This check also catches
    // callers that ignore the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemEuroMatchResults2Binding((LinearLayout) rootView);
  }
}
