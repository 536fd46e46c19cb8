/*
 * Gives typed access to the views of the fragment_drm_player layout: a root ConstraintLayout, a
 * video frame and surface, a seek bar, time and title text views, buttons and panels. inflate
 * builds the tree and passes it to bind, which casts the root and checks each child id in
 * declaration order. bind constructs the binding only when every child is present. If any id is
 * absent, bind throws a NullPointerException naming the first one, so callers never see a partly
 * filled binding.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class FragmentDrmPlayerBinding implements ViewBinding {
  /**
   * backgroundView is the root itself, not a child found by id. bind assigns the cast rootView to
   * it, so it and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final LinearLayout livePanel;

  @NonNull
  public final TextView totalTime;

  /**
   * Several fields share a type: two ImageButtons, two FrameLayouts, three LinearLayouts and three
   * TextViews, so only their ids keep them apart. A layout with two same-typed ids swapped still
   * binds without error but gives each field the other view.
   */
  @NonNull
  public final ImageButton videoButton;

  @NonNull
  public final LinearLayout videoController;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final LinearLayout videoPanel;

  @NonNull
  public final ImageButton videoScreen;

  @NonNull
  public final SeekBar videoSeekBar;

  @NonNull
  public final FrameLayout videoSurface;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView videoTitle;

  /**
   * Backs getRoot() and holds the same reference as backgroundView.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, reached only through bind. The argument list there must follow this parameter order,
   * because swapping same-typed neighbours such as videoTime and videoTitle would still compile.
   */
  private FragmentDrmPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull ImageView dot,
      @NonNull LinearLayout livePanel, @NonNull TextView totalTime,
      @NonNull ImageButton videoButton, @NonNull LinearLayout videoController,
      @NonNull FrameLayout videoFrame, @NonNull LinearLayout videoPanel,
      @NonNull ImageButton videoScreen, @NonNull SeekBar videoSeekBar,
      @NonNull FrameLayout videoSurface, @NonNull TextView videoTime, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.dot = dot;
    this.livePanel = livePanel;
    this.totalTime = totalTime;
    this.videoButton = videoButton;
    this.videoController = videoController;
    this.videoFrame = videoFrame;
    this.videoPanel = videoPanel;
    this.videoScreen = videoScreen;
    this.videoSeekBar = videoSeekBar;
    this.videoSurface = videoSurface;
    this.videoTime = videoTime;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrmPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false fits the root's layout params to that parent without attaching it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrmPlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // id keeps the value set just before the failing lookup, which is what lets the code after the
    // block name that view.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even if every child exists.
      ConstraintLayout backgroundView = (ConstraintLayout) rootView;

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.livePanel;
      LinearLayout livePanel = ViewBindings.findChildViewById(rootView, id);
      if (livePanel == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.videoButton;
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.videoController;
      LinearLayout videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.videoFrame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.videoPanel;
      LinearLayout videoPanel = ViewBindings.findChildViewById(rootView, id);
      if (videoPanel == null) {
        break missingId;
      }

      id = R.id.videoScreen;
      ImageButton videoScreen = ViewBindings.findChildViewById(rootView, id);
      if (videoScreen == null) {
        break missingId;
      }

      id = R.id.videoSeekBar;
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.videoSurface;
      FrameLayout videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.videoTime;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new FragmentDrmPlayerBinding((ConstraintLayout) rootView, backgroundView, dot,
          livePanel, totalTime, videoButton, videoController, videoFrame, videoPanel, videoScreen,
          videoSeekBar, videoSurface, videoTime, videoTitle);
    }
    // Example: with videoSeekBar absent, id equals R.id.videoSeekBar and the message ends in
    // id/videoSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
