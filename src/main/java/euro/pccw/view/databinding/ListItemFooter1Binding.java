package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
public final class ListItemFooter1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFooter1;

  /**
   * Only bind calls this, and only once tvFooter1 has been found.
   */
  private ListItemFooter1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvFooter1) {
    this.rootView = rootView;
    this.tvFooter1 = tvFooter1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFooter1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFooter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. addView below attaches it, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.list_item_footer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFooter1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is one required child. When it is missing, the exception carries its resource name.
    missingId: {
      id = R.id.tv_footer_1;
      TextView tvFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter1 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout.
      return new ListItemFooter1Binding((LinearLayout) rootView, tvFooter1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
