/*
 * Binds list_item_program_1, a LinearLayout with six TextViews: channel, datetime, description,
 * liveBtn, title and type. inflate produces the tree, and bind resolves the ids in that order.
 * bind returns a fully populated binding or throws a NullPointerException naming the first view
 * missing.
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

public final class ListItemProgram1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView description;

  /**
   * Looked up with R.id.live_btn; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView liveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ListItemProgram1Binding(@NonNull LinearLayout rootView, @NonNull TextView channel,
      @NonNull TextView datetime, @NonNull TextView description, @NonNull TextView liveBtn,
      @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.channel = channel;
    this.datetime = datetime;
    this.description = description;
    this.liveBtn = liveBtn;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgram1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgram1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach set to false, the inflater only borrows parent for layout
    // params; the optional addView does the attaching.
    View root = inflater.inflate(R.layout.list_item_program_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgram1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if description and title are both absent, the block exits at description, third in
    // order. The message names description, and liveBtn, title and type are never searched.
    missingId: {
      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.live_btn;
      TextView liveBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only with all six views non-null; the cast requires a LinearLayout root.
      return new ListItemProgram1Binding((LinearLayout) rootView, channel, datetime, description,
          liveBtn, title, type);
    }
    // Resolves the id left in place by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
