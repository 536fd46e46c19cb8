/*
 * Binds list_item_performance_1, a LinearLayout with seven TextViews: home1, guest1, goal1, goal2,
 * pointGain1, pointGain2 and text1. bind resolves them in the order goal1, goal2, guest1, home1,
 * pointGain1, pointGain2, text1. Success gives a binding with all seven fields set; the first miss
 * ends the search with an exception naming that view.
 */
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

public final class ListItemPerformance1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field maps to the id of the same spelling, such as R.id.goal1. The pointGain ids keep
   * their camel case in R.id.
   */
  @NonNull
  public final TextView goal1;

  @NonNull
  public final TextView goal2;

  @NonNull
  public final TextView guest1;

  @NonNull
  public final TextView home1;

  @NonNull
  public final TextView pointGain1;

  @NonNull
  public final TextView pointGain2;

  @NonNull
  public final TextView text1;

  private ListItemPerformance1Binding(@NonNull LinearLayout rootView, @NonNull TextView goal1,
      @NonNull TextView goal2, @NonNull TextView guest1, @NonNull TextView home1,
      @NonNull TextView pointGain1, @NonNull TextView pointGain2, @NonNull TextView text1) {
    this.rootView = rootView;
    this.goal1 = goal1;
    this.goal2 = goal2;
    this.guest1 = guest1;
    this.home1 = home1;
    this.pointGain1 = pointGain1;
    this.pointGain2 = pointGain2;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPerformance1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPerformance1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params fitted to parent; the addView
    // below is the only place the row is attached.
    View root = inflater.inflate(R.layout.list_item_performance_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPerformance1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for diagnosis: a layout missing both home1 and text1 reports home1, because it
    // is searched fourth and text1 last.
    missingId: {
      id = R.id.goal1;
      TextView goal1 = ViewBindings.findChildViewById(rootView, id);
      if (goal1 == null) {
        break missingId;
      }

      id = R.id.goal2;
      TextView goal2 = ViewBindings.findChildViewById(rootView, id);
      if (goal2 == null) {
        break missingId;
      }

      id = R.id.guest1;
      TextView guest1 = ViewBindings.findChildViewById(rootView, id);
      if (guest1 == null) {
        break missingId;
      }

      id = R.id.home1;
      TextView home1 = ViewBindings.findChildViewById(rootView, id);
      if (home1 == null) {
        break missingId;
      }

      id = R.id.pointGain1;
      TextView pointGain1 = ViewBindings.findChildViewById(rootView, id);
      if (pointGain1 == null) {
        break missingId;
      }

      id = R.id.pointGain2;
      TextView pointGain2 = ViewBindings.findChildViewById(rootView, id);
      if (pointGain2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast requires a LinearLayout
      // root.
      return new ListItemPerformance1Binding((LinearLayout) rootView, goal1, goal2, guest1, home1,
          pointGain1, pointGain2, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
