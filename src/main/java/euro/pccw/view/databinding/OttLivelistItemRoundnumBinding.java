/*
 * Wraps the inflated ott_livelist_item_roundnum layout, whose root is a LinearLayout, and holds
 * its one TextView child. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks the child up and
 * builds the only instance.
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

/**
 * A view binding wrapper for the layout ott_livelist_item_roundnum.xml
 */
public final class OttLivelistItemRoundnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myroundheader;

  private OttLivelistItemRoundnumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myroundheader) {
    this.rootView = rootView;
    this.myroundheader = myroundheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OttLivelistItemRoundnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttLivelistItemRoundnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so that the root's layout parameters can be resolved, and
    // attaching is a separate addView call. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ott_livelist_item_roundnum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttLivelistItemRoundnumBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.myroundheader;
      TextView myroundheader = ViewBindings.findChildViewById(rootView, id);
      if (myroundheader == null) {
        break missingId;
      }

      // The cast needs this layout's own LinearLayout root; a root of any other view type throws
      // ClassCastException here.
      return new OttLivelistItemRoundnumBinding((LinearLayout) rootView, myroundheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
