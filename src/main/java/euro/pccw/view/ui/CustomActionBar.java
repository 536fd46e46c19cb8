/*
 * Action bar layout that exposes its buttons and switches its header between a text title and a
 * logo image. The child views are looked up once in onFinishInflate, so every method here relies
 * on the bar having been inflated from XML that contains those ids; before that, the fields are
 * null.
 */
package euro.pccw.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import euro.pccw.view.R;

public class CustomActionBar extends RelativeLayout {

    private ImageView mExpandBtn;
    private ImageView mCalendarBtn;
    private ImageView mLogoImageView;
    private TextView mTextBtn;
    private TextView mTitleTextView;
    private String lastTitle;

    public CustomActionBar(Context context) {
        super(context);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        mExpandBtn = (ImageView) findViewById(R.id.btn_expand);
        mCalendarBtn = (ImageView) findViewById(R.id.btn_calendar);
        mTextBtn = (TextView) findViewById(R.id.btn_text);
        mLogoImageView = (ImageView) findViewById(R.id.actionbar_logo);
        mTitleTextView = (TextView) findViewById(android.R.id.title);
    }

    public void setTitle(String title) {
        // Only one previous title is kept: each call overwrites lastTitle, so showLastTitle
        // restores just the title shown immediately before the most recent setTitle.
        lastTitle = mTitleTextView.getText().toString();
        mTitleTextView.setText(title);
        // Setting a title also makes the title visible and hides the logo.
        hideLogo();
    }

    public void showLastTitle() {
        if (lastTitle != null)
            mTitleTextView.setText(lastTitle);
    }

    public ImageView getExpandBtn() {
        return mExpandBtn;
    }

    public ImageView getCalendarBtn() {
        return mCalendarBtn;
    }

    public TextView getTextBtn() {
        return mTextBtn;
    }

    public void showLogo() {
        mTitleTextView.setVisibility(View.GONE);
        mLogoImageView.setVisibility(View.VISIBLE);
    }

    public void hideLogo() {
        mTitleTextView.setVisibility(View.VISIBLE);
        mLogoImageView.setVisibility(View.GONE);
    }
}
