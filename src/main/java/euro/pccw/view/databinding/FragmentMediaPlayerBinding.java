/*
 * Holds typed references to the views of the media player layout, so callers need no per-view
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind casts the
 * root to RelativeLayout and looks up twelve required descendants by id, in field order, then
 * builds the holder through the private constructor. If a child is missing, binding stops with a
 * NullPointerException that names that view's resource. Every field is final and points into the
 * same tree that getRoot returns.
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

public final class FragmentMediaPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by lookup: bind fills it from the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout backgroundView;

    @NonNull
    public final ImageView dot;

    @NonNull
    public final LinearLayout livePanel;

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
    public final LinearLayout videoPanel;

    @NonNull
    public final ImageButton videoScreen;

    @NonNull
    public final SeekBar videoSeekBar;

    @NonNull
    public final FrameLayout videoSurface;

    @NonNull
    public final TextView videoTime;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null once
     * a binding exists.
     */
    private FragmentMediaPlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout backgroundView, @NonNull ImageView dot,
            @NonNull LinearLayout livePanel, @NonNull ImageView pictureMode,
            @NonNull TextView totalTime, @NonNull ImageButton videoButton,
            @NonNull LinearLayout videoController, @NonNull FrameLayout videoFrame,
            @NonNull LinearLayout videoPanel, @NonNull ImageButton videoScreen,
            @NonNull SeekBar videoSeekBar, @NonNull FrameLayout videoSurface,
            @NonNull TextView videoTime) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.dot = dot;
        this.livePanel = livePanel;
        this.pictureMode = pictureMode;
        this.totalTime = totalTime;
        this.videoButton = videoButton;
        this.videoController = videoController;
        this.videoFrame = videoFrame;
        this.videoPanel = videoPanel;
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
    public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not resolved against a container, and
        // the view stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root's layout params be built for the parent's type
        // without attaching it, so this returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_media_player, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind always receives the layout root, in both branches, so getRoot never returns parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMediaPlayerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches only the root's children and their subtrees,
            // never the root itself, so the root view is taken by cast; a root that is not a
            // RelativeLayout throws ClassCastException here before any lookup.
            RelativeLayout backgroundView = (RelativeLayout) rootView;

            id = R.id.dot;
            // id is set before each lookup so that a break carries the id of the view that was not
            // found. For example, if dot exists but livePanel does not, id holds livePanel's id
            // and the ten later lookups never run.
            ImageView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.livePanel;
            LinearLayout livePanel = ViewBindings.findChildViewById(rootView, id);
            if (livePanel == null) {
                break missingId;
            }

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

            return new FragmentMediaPlayerBinding((RelativeLayout) rootView, backgroundView, dot,
                    livePanel, pictureMode, totalTime, videoButton, videoController, videoFrame,
                    videoPanel, videoScreen, videoSeekBar, videoSurface, videoTime);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
