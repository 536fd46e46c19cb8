/*
 * Gives typed access to the eleven child views of the media player layout and to its FrameLayout
 * root, either by inflating it or by binding an existing root. Both inflate overloads end in bind,
 * which looks the ids up one by one in field order and leaves the block at the first absent one. A
 * binding is returned only when every lookup succeeds and the root is a FrameLayout. Otherwise an
 * exception names the missing id, so callers never see a binding with null fields.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * Binds R.layout.activity_media_player. frameLayout, the up-next list, sits directly in
 * coordinatorMedia, so its layout params are CoordinatorLayout.LayoutParams.
 */
public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorMedia;

  @NonNull
  public final TextView counterText;

  /**
   * Typed as plain View, so any widget class that carries this id satisfies bind.
   */
  @NonNull
  public final View coverLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivPreRoll;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final TextView nextTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, which passes views it has already found.
   */
  private ActivityMediaPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinatorMedia, @NonNull TextView counterText,
      @NonNull View coverLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView ivPreRoll,
      @NonNull LinearLayout nextButton, @NonNull TextView nextTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorMedia = coordinatorMedia;
    this.counterText = counterText;
    this.coverLayout = coverLayout;
    this.frameLayout = frameLayout;
    this.ivPreRoll = ivPreRoll;
    this.nextButton = nextButton;
    this.nextTitle = nextTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, the type the root was cast to in
   * bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes have no container to build
   * params for.
   */
  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build layout params. Attaching is left to the
    // check below, so addView runs only when attachToParent is true, and in that case the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.container;
      // The declared type is checked on assignment, so a view with this id that is not a
      // FrameLayout throws ClassCastException here instead of being reported as missing.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator_media;
      CoordinatorLayout coordinatorMedia = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorMedia == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      // The only type required here is View, so this lookup fails only when the id is absent.
      View coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_pre_roll;
      ImageView ivPreRoll = ViewBindings.findChildViewById(rootView, id);
      if (ivPreRoll == null) {
        break missingId;
      }

      id = R.id.next_button;
      LinearLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_title;
      TextView nextTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found.
      return new ActivityMediaPlayerBinding((FrameLayout) rootView, container, coordinatorMedia,
          counterText, coverLayout, frameLayout, ivPreRoll, nextButton, nextTitle, progressBar,
          recyclerView, toolbar);
    }
    // If only next_title is absent, the seven earlier lookups pass and id is left at
    // R.id.next_title. The message then ends with that id's full resource name, of the form
    // package:id/next_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
