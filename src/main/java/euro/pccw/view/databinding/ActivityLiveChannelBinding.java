/*
 * Gives typed access to the five child views of the live channel layout, either by inflating it or
 * by binding an existing root. Both inflate overloads end in bind, which looks the children up in
 * field order: calendar, image_poster, recyclerView, swipeRefreshLayout, toolbar. It stops at the
 * first one that is absent. A binding is returned only when all five are present and the root is a
 * LinearLayout, so no field is ever null.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * Binds R.layout.activity_live_channel: toolbar, channel poster, the date of the programme guide
 * and the guide list inside its pull-to-refresh layout.
 */
public final class ActivityLiveChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendar;

  @NonNull
  public final ImageView imagePoster;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is its only caller, so the non-null annotations on the fields hold.
   */
  private ActivityLiveChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView calendar,
      @NonNull ImageView imagePoster, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.imagePoster = imagePoster;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params for the root's
    // layout_ attributes, while attaching stays under the attachToParent check.
    View root = inflater.inflate(R.layout.activity_live_channel, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveChannelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.calendar;
      // The declared type is checked on assignment, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      TextView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.image_poster;
      ImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found.
      return new ActivityLiveChannelBinding((LinearLayout) rootView, calendar, imagePoster,
          recyclerView, swipeRefreshLayout, toolbar);
    }
    // If a layout lacks both image_poster and toolbar, the break at image_poster comes first, so
    // only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
