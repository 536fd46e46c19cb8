/*
 * A clickable text span that forwards taps to a no-argument listener and draws in the paint's link
 * colour without an underline.
 */
package euro.pccw.view.ui.news;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickSpan extends ClickableSpan {

    private OnClickListener mListener;

    public interface OnClickListener {
        void onClick();
    }

    public ClickSpan(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes a tap do nothing.
        if(mListener != null)
            mListener.onClick();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(false);
    }

}
