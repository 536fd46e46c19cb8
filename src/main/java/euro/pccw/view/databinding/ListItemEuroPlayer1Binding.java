package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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
public final class ListItemEuroPlayer1Binding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind creates instances, after recyclerView has been found.
   */
  private ListItemEuroPlayer1Binding(@NonNull HorizontalScrollView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEuroPlayer1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes in the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEuroPlayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives the root parent's layout params. With
    // attachToParent true, parent may not be null.
    View root = inflater.inflate(R.layout.list_item_euro_player_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEuroPlayer1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is one required child. If it is missing, its resource name is put in the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If rootView is not a HorizontalScrollView, this throws ClassCastException, even though
      // recyclerView was found.
      return new ListItemEuroPlayer1Binding((HorizontalScrollView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
