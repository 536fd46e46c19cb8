/*
 * Holds typed references to the views of the custom_drm_player layout, so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which inflates the layout
 * and passes its root to bind, or calls bind on a view tree that is already inflated. bind looks
 * up each required child by id in a fixed order. It either builds the instance from the root and
 * all ten children, or throws naming the first id it could not find. Every field is final and set
 * once in the private constructor, so an instance does not change after creation.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class CustomDrmPlayerBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; bind stores the same object in backgroundView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adUiContainer;

    /**
     * Not a looked-up child: bind assigns the root view here, so this is the same object as
     * rootView and getRoot().
     */
    @NonNull
    public final RelativeLayout backgroundView;

    @NonNull
    public final ImageView pictureMode;

    @NonNull
    public final TextView totalTime;

    @NonNull
    public final ImageButton videoButton;

    @NonNull
    public final LinearLayout videoController;

    @NonNull
    public final FrameLayout videoFrame;

    @NonNull
    public final ImageButton videoScreen;

    @NonNull
    public final SeekBar videoSeekBar;

    @NonNull
    public final FrameLayout videoSurface;

    @NonNull
    public final TextView videoTime;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views it has
     * already checked for null.
     */
    private CustomDrmPlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adUiContainer, @NonNull RelativeLayout backgroundView,
            @NonNull ImageView pictureMode, @NonNull TextView totalTime,
            @NonNull ImageButton videoButton, @NonNull LinearLayout videoController,
            @NonNull FrameLayout videoFrame, @NonNull ImageButton videoScreen,
            @NonNull SeekBar videoSeekBar, @NonNull FrameLayout videoSurface,
            @NonNull TextView videoTime) {
        this.rootView = rootView;
        this.adUiContainer = adUiContainer;
        this.backgroundView = backgroundView;
        this.pictureMode = pictureMode;
        this.totalTime = totalTime;
        this.videoButton = videoButton;
        this.videoController = videoController;
        this.videoFrame = videoFrame;
        this.videoScreen = videoScreen;
        this.videoSeekBar = videoSeekBar;
        this.videoSurface = videoSurface;
        this.videoTime = videoTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDrmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDrmPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be built for that container, but the layout
        // is always inflated detached and added afterwards only when asked; with attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.custom_drm_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required child is missing the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static CustomDrmPlayerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each lookup sets id before searching, so at a break id holds exactly the id that failed;
        // for example, if adUiContainer and picture_mode are found but totalTime is not, the block
        // exits with id equal to R.id.totalTime and the later lookups never run.
        missingId: {
            id = R.id.adUiContainer;
            FrameLayout adUiContainer = ViewBindings.findChildViewById(rootView, id);
            if (adUiContainer == null) {
                break missingId;
            }

            // The root itself serves as backgroundView; this cast throws ClassCastException,
            // before the remaining lookups, if the root is not a RelativeLayout.
            RelativeLayout backgroundView = (RelativeLayout) rootView;

            id = R.id.picture_mode;
            ImageView pictureMode = ViewBindings.findChildViewById(rootView, id);
            if (pictureMode == null) {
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

            // Reached only when all ten lookups returned non-null, so every field of the new
            // instance is set.
            return new CustomDrmPlayerBinding((RelativeLayout) rootView, adUiContainer,
                    backgroundView, pictureMode, totalTime, videoButton, videoController,
                    videoFrame, videoScreen, videoSeekBar, videoSurface, videoTime);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
