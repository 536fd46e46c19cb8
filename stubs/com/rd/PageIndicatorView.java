// Stand-in for the PageIndicatorView library (com.rd), which the Maven registry here does not serve.
// A plain View that keeps the selected page; it draws no dots, since the app never sets a page count.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelected(int position) {
        selection = position;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }
}
