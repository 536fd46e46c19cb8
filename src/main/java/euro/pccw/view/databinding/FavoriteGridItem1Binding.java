/*
 * Binds the favorite_grid_item_1 layout: a LinearLayout root holding an ImageView with id image
 * and a TextView with id text. inflate inflates the layout and passes the root to bind. bind looks
 * up both children in order and builds the instance, or throws naming the first id it could not
 * find.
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

public final class FavoriteGridItem1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The item's image view, found by id image under the root.
     */
    @NonNull
    public final ImageView image;

    /**
     * The item's text view, found by id text under the root.
     */
    @NonNull
    public final TextView text;

    /**
     * Private; only bind creates instances, and only after both children are found.
     */
    private FavoriteGridItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteGridItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteGridItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.favorite_grid_item_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteGridItem1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // image is looked up before text, so if both are missing the message names image; if only
        // text is missing, id is R.id.text at the break.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout, otherwise ClassCastException instead
            // of the missing-view error.
            return new FavoriteGridItem1Binding((LinearLayout) rootView, image, text);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
