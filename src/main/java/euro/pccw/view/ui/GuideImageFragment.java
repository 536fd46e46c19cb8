/*
 * Fragment that displays one drawable passed in as a resource id. newInstance stores the id in the
 * arguments Bundle under "image", and onCreateView inflates the layout and finds the image view.
 * onActivityCreated, which runs after onCreateView, reads the id back and applies it.
 */
package euro.pccw.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import euro.pccw.view.R;

/**
 * Fragment for showing a single guide image
 */
public final class GuideImageFragment extends Fragment {

    private View mView;
    private ImageView mContentImageView;

    /**
     * Instantiate a new fragment showing the given image
     *
     * @param imageIndex drawable resource of the image
     * @return GuideImageFragment instance
     */
    public static GuideImageFragment newInstance(int imageIndex) {
        GuideImageFragment f = new GuideImageFragment();
        Bundle args = new Bundle();
        // Keeping the id in the arguments rather than in a field lets it survive when the system
        // recreates the fragment.
        args.putInt("image", imageIndex);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_guide_image, container, false);
        mContentImageView = (ImageView) mView.findViewById(R.id.contentImage);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int imageResource = getArguments().getInt("image");
        mContentImageView.setImageResource(imageResource);
    }
}
