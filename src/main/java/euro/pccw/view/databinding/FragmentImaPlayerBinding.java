/*
 * Gives typed access to the ad label, the FrameLayout that hosts the ad SDK's UI, the VideoView
 * and the root FrameLayout of the ad player layout. inflate builds the tree unattached, optionally
 * adds it to the parent, and hands it to bind. bind looks the children up in a fixed order and
 * throws for the first one that is absent, so a caller gets either all four views or an exception.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

/**
 * Binds R.layout.fragment_ima_player: the video view that plays the ad, the container for the
 * ad SDK's own UI, and the ad label.
 */
public final class FragmentImaPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final VideoView videoPlayer;

  private FragmentImaPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextView adText,
      @NonNull FrameLayout adUiContainer, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.adText = adText;
    this.adUiContainer = adUiContainer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the root and not the parent;
    // attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.fragment_ima_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImaPlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // The lookups run in the order adText, adUiContainer, videoPlayer, so if several views are
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.adUiContainer;
      FrameLayout adUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (adUiContainer == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast only after every child is found.
      return new FragmentImaPlayerBinding((FrameLayout) rootView, adText, adUiContainer,
          videoPlayer);
    }
    // Turns the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
