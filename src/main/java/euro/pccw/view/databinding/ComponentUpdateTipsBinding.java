/*
 * Binds the component_update_tips layout: a RelativeLayout root and one text view inside it. Only
 * txt_tips is looked up, and updateTips is the root itself. bind can therefore fail only through a
 * missing txt_tips, which is reported by name, or through a root of the wrong type.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ComponentUpdateTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final RelativeLayout updateTips;

  private ComponentUpdateTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtTips,
      @NonNull RelativeLayout updateTips) {
    this.rootView = rootView;
    this.txtTips = txtTips;
    this.updateTips = updateTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentUpdateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUpdateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_update_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUpdateTipsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.txt_tips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // A cast rather than a lookup, so updateTips and rootView are one object.
      RelativeLayout updateTips = (RelativeLayout) rootView;

      return new ComponentUpdateTipsBinding((RelativeLayout) rootView, txtTips, updateTips);
    }
    // Only the txt_tips check breaks out of the block, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
