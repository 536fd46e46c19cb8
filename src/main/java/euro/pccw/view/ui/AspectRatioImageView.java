package euro.pccw.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * This image is for keeping the aspect ratio of
 * an image with only specify the width of the view
 * <p>
 * Use this when you need the image View keeps the ratio with
 * only the width specified by the layout
 */
public final class AspectRatioImageView extends ImageView {

    /**
     * Constructor of the ImageView with activity context
     *
     * @param context activity context
     */
    public AspectRatioImageView(Context context) {
        super(context);
    }

    /**
     * Constructor of the ImageView with activity context and attribute set
     *
     * @param context activity context
     * @param attrs   attribute set
     */
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor of the ImageView with activity context,
     * attribute set and the default styles
     *
     * @param context      activity context
     * @param attrs        attribute set
     * @param defStyleAttr extra styles
     */
    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Override the onMeasure to measure the size of the view and
     * the image to get the original ratio
     * <br>
     * <b> Note the layout should only parse the width</b>
     */
    @Override
    protected void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec) {
        // Height is derived from the width spec alone, and the height spec is ignored. Drawables
        // without an intrinsic size report -1 and fall back to the normal measure.
        if (getDrawable() != null) {
            int height = getDrawable().getIntrinsicHeight();
            int width = getDrawable().getIntrinsicWidth();
            if (height > 0 && width > 0) {
                int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
                // Multiply before dividing so integer maths keeps precision. Example: a 400x300
                // image in a 1080 width gives 300*1080/400 = 810.
                setMeasuredDimension(widthSize, height * widthSize / width);
            } else
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
