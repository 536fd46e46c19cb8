/*
 * Activity base that removes the title bar and sets the fullscreen flag in onCreate, and plays a
 * fade whenever content is set by layout id.
 */
package com.obmemex.nowsports.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class VideoActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This has to come before any content is added, so subclasses set content only after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
    }

    @Override
    public void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        overridePendingTransition(android.R.anim.fade_in,   android.R.anim.fade_out);
    }

}
