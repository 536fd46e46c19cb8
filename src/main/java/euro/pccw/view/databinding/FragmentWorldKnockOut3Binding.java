/*
 * Binds the fragment_world_knock_out_3 layout, whose ConstraintLayout root combines four included
 * sections: two centre blocks (FragmentWorldKnockOutCenterBinding and
 * FragmentWorldKnockOutCenter2Binding), a Down3 block and an Up3 block. Both inflate overloads end
 * in bind, which resolves include, include2, layout1 and layout2 in that order. Each found child
 * is bound by its own class before the next child is searched for. The result is built only when
 * all four are present; otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentWorldKnockOut3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentWorldKnockOutCenterBinding include;

  @NonNull
  public final FragmentWorldKnockOutCenter2Binding include2;

  @NonNull
  public final FragmentWorldKnockOutDown3Binding layout1;

  @NonNull
  public final FragmentWorldKnockOutUp3Binding layout2;

  private FragmentWorldKnockOut3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentWorldKnockOutCenterBinding include,
      @NonNull FragmentWorldKnockOutCenter2Binding include2,
      @NonNull FragmentWorldKnockOutDown3Binding layout1,
      @NonNull FragmentWorldKnockOutUp3Binding layout2) {
    this.rootView = rootView;
    this.include = include;
    this.include2 = include2;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldKnockOut3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldKnockOut3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, means attachToParent=true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_world_knock_out_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldKnockOut3Binding bind(@NonNull View rootView) {
    // The id of the first child not found is reported in the exception below.
    int id;
    // The order of the lookups below sets which id is reported when several are absent; for
    // instance, if include2 and layout1 are both absent, only include2 is named.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the child here can itself throw for an id missing inside the centre block, so that
      // error takes precedence over any later absent sibling.
      FragmentWorldKnockOutCenterBinding binding_include = FragmentWorldKnockOutCenterBinding.bind(include);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      FragmentWorldKnockOutCenter2Binding binding_include2 = FragmentWorldKnockOutCenter2Binding.bind(include2);

      id = R.id.layout1;
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      FragmentWorldKnockOutDown3Binding binding_layout1 = FragmentWorldKnockOutDown3Binding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      FragmentWorldKnockOutUp3Binding binding_layout2 = FragmentWorldKnockOutUp3Binding.bind(layout2);

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // would throw ClassCastException here rather than the missing-view error.
      return new FragmentWorldKnockOut3Binding((ConstraintLayout) rootView, binding_include,
          binding_include2, binding_layout1, binding_layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
