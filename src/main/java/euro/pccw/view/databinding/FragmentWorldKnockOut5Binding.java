/*
 * Binds the fragment_world_knock_out_5 layout, a ConstraintLayout root that holds four included
 * blocks, layout1 to layout4, each typed as FragmentWorldKnockOutUp1Binding. inflate creates the
 * view tree and delegates to bind. bind walks the four ids in numeric order, binding each child
 * before moving on. The first id that cannot be found, at this level or inside a child's own bind,
 * ends the walk with a NullPointerException. The four fields are set once in the private
 * constructor, so a returned instance always has all four blocks.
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

public final class FragmentWorldKnockOut5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentWorldKnockOutUp1Binding layout1;

  @NonNull
  public final FragmentWorldKnockOutUp1Binding layout2;

  @NonNull
  public final FragmentWorldKnockOutUp1Binding layout3;

  @NonNull
  public final FragmentWorldKnockOutUp1Binding layout4;

  private FragmentWorldKnockOut5Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentWorldKnockOutUp1Binding layout1,
      @NonNull FragmentWorldKnockOutUp1Binding layout2,
      @NonNull FragmentWorldKnockOutUp1Binding layout3,
      @NonNull FragmentWorldKnockOutUp1Binding layout4) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldKnockOut5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldKnockOut5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params and attaching manually means attachToParent=true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_world_knock_out_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldKnockOut5Binding bind(@NonNull View rootView) {
    // The id of the first child not found is reported in the exception below.
    int id;
    // The shared id variable tracks the current lookup; breaking out leaves it on the failed one,
    // so the error names exactly that view.
    missingId: {
      View layout1;
      id = R.id.layout1;
      layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // Binding layout1 runs the child's own checks first, so a view missing inside layout1 is
      // reported before layout2 to layout4 are looked up.
      FragmentWorldKnockOutUp1Binding binding_layout1 = FragmentWorldKnockOutUp1Binding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      FragmentWorldKnockOutUp1Binding binding_layout2 = FragmentWorldKnockOutUp1Binding.bind(layout2);

      id = R.id.layout3;
      View layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }
      FragmentWorldKnockOutUp1Binding binding_layout3 = FragmentWorldKnockOutUp1Binding.bind(layout3);

      // If layout1 to layout3 are found but layout4 is absent, the three child bindings already
      // built are discarded and the message names layout4.
      id = R.id.layout4;
      View layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }
      FragmentWorldKnockOutUp1Binding binding_layout4 = FragmentWorldKnockOutUp1Binding.bind(layout4);

      // The cast relies on the layout's root element being a ConstraintLayout; getRoot returns it
      // with that type.
      return new FragmentWorldKnockOut5Binding((ConstraintLayout) rootView, binding_layout1,
          binding_layout2, binding_layout3, binding_layout4);
    }
    // Reached only through a break, so id is never the value of a successful lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
