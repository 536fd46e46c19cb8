/*
 * Binds the fragment_world_knock_out_4 layout, a ConstraintLayout root holding two included blocks
 * that are both typed as FragmentWorldKnockOutUp2Binding. inflate builds the tree and passes it to
 * bind. bind finds layout1, then layout2, binding each as it goes, and either returns the finished
 * binding or throws for the first absent id.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentWorldKnockOut4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentWorldKnockOutUp2Binding layout1;

  @NonNull
  public final FragmentWorldKnockOutUp2Binding layout2;

  private FragmentWorldKnockOut4Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentWorldKnockOutUp2Binding layout1,
      @NonNull FragmentWorldKnockOutUp2Binding layout2) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldKnockOut4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldKnockOut4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent-aware layout params but is not attached by the inflater; attaching is
    // done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_world_knock_out_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldKnockOut4Binding bind(@NonNull View rootView) {
    // The id of the first child not found is reported in the exception below.
    int id;
    // A break leaves id set to the failed lookup, which is the only way to reach the code that
    // follows the block.
    missingId: {
      View layout1;
      id = R.id.layout1;
      layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      FragmentWorldKnockOutUp2Binding binding_layout1 = FragmentWorldKnockOutUp2Binding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      FragmentWorldKnockOutUp2Binding binding_layout2 = FragmentWorldKnockOutUp2Binding.bind(layout2);

      // layout1 and layout2 share one binding class, so callers reach the same child names through
      // either field.
      return new FragmentWorldKnockOut4Binding((ConstraintLayout) rootView, binding_layout1,
          binding_layout2);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/layout1 for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
