/*
 * Binds the layout fragment_euro2024_knock_out_r16: a LinearLayout root plus two required children
 * with ids view and view1, both typed as plain View. Both inflate overloads end in bind, which
 * either returns a binding with both children set or throws, naming the first one it could not
 * find.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentEuro2024KnockOutR16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private FragmentEuro2024KnockOutR16Binding(@NonNull LinearLayout rootView, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuro2024KnockOutR16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuro2024KnockOutR16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the addView below does the attaching. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_euro2024_knock_out_r16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuro2024KnockOutR16Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor, with id left at the failed
    // lookup. For example, if view is found but view1 is not, the message names view1. The root is
    // then cast to LinearLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentEuro2024KnockOutR16Binding((LinearLayout) rootView, view, view1);
    }
    // getResourceName resolves the numeric id to its full name for the message. It throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
