/*
 * Holds typed references into the fragment_world_knock_out_2 layout: a ConstraintLayout root with
 * two included blocks, each wrapped by FragmentWorldKnockOutDown2Binding. Callers either inflate,
 * which builds the view tree and then hands it to bind, or call bind on a tree they already have.
 * bind looks up both children in order and stops at the first one it cannot find.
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

public final class FragmentWorldKnockOut2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentWorldKnockOutDown2Binding layout1;

  @NonNull
  public final FragmentWorldKnockOutDown2Binding layout2;

  private FragmentWorldKnockOut2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentWorldKnockOutDown2Binding layout1,
      @NonNull FragmentWorldKnockOutDown2Binding layout2) {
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
  public static FragmentWorldKnockOut2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldKnockOut2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that suit that parent,
    // but it is never attached here. Adding happens just below, so attachToParent=true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_world_knock_out_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldKnockOut2Binding bind(@NonNull View rootView) {
    // The id of the first child not found is reported in the exception below.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id just searched
    // for, so the code after the block runs only on failure.
    missingId: {
      View layout1;
      id = R.id.layout1;
      layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own exception,
      // naming an id inside layout1, before layout2 is looked up.
      FragmentWorldKnockOutDown2Binding binding_layout1 = FragmentWorldKnockOutDown2Binding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      FragmentWorldKnockOutDown2Binding binding_layout2 = FragmentWorldKnockOutDown2Binding.bind(layout2);

      return new FragmentWorldKnockOut2Binding((ConstraintLayout) rootView, binding_layout1,
          binding_layout2);
    }
    // For example, if layout1 is found and layout2 is not, id is R.id.layout2 and the message ends
    // with a resource name of the form package:id/layout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
