/*
 * Binds a LinearLayout root with two ImageViews, image and playButton, and a TextView held as
 * tvDesc. inflate produces a detached view, attaches it only on request, and passes it to bind.
 * bind looks the three children up in a fixed order and throws NullPointerException on the first
 * one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class ViewNewsImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView playButton;

    /**
     * The field name differs from its id: bind looks it up with R.id.tv_desc.
     */
    @NonNull
    public final TextView tvDesc;

    private ViewNewsImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull ImageView playButton, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.image = image;
        this.playButton = playButton;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNewsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_news_image, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewsImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Example: with image present and playButton absent, the break leaves id at
            // R.id.playButton, and tv_desc is never searched.
            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The LinearLayout cast runs only once all three children are found; a root of another
            // type throws ClassCastException here.
            return new ViewNewsImageBinding((LinearLayout) rootView, image, playButton, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
