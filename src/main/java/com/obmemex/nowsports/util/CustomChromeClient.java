/*
 * Shows WebView full-screen video for one Activity and passes page-load progress to an optional
 * WebViewListener. When the page shows a custom view, it is placed in a full-screen black dialog
 * and the activity is turned to landscape. Hiding the custom view or pressing back in that dialog
 * turns the activity to portrait and dismisses the dialog. The callback given with the custom view
 * is kept so the back key can tell the WebView the view is gone.
 */
package com.obmemex.nowsports.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class CustomChromeClient extends WebChromeClient {

	private Activity mActivity;
	private Dialog mDialog;
	private WebViewHelper.WebViewListener mListener;
	private CustomViewCallback mCallback;

	public CustomChromeClient(Activity context) {
		this.mActivity = context;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (mListener != null) {
			mListener.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// Stored before the dialog exists so the dialog's back-key handler can reach it.
		mCallback = callback;
		enterFullScreen(view);
		super.onShowCustomView(view, callback);
	}

	@Override
	public void onHideCustomView() {
		exitFullScreen();
		super.onHideCustomView();
	}

	public void setWebViewListener(WebViewHelper.WebViewListener listener) {
		mListener = listener;
	}

	private Context getContext() {
		return (Context) mActivity;
	}

	private void setRequestedOrientation(int orientation) {
		mActivity.setRequestedOrientation(orientation);
	}

	private void enterFullScreen(View view) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// MATCH_PARENT both ways makes the view fill the dialog.
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// The fullscreen no-title theme gives a black window with no status or title bar behind
		// the video.
		mDialog = new Dialog(getContext(),
				android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
			@Override
			public void onBackPressed() { // 按下返回键的时候就将全屏的视屏关闭掉
				// The back key leaves full screen through exitFullScreen and tells the WebView
				// that the custom view was hidden.
				exitFullScreen();
				if (mCallback != null) {
					mCallback.onCustomViewHidden();
				}
				super.onBackPressed();
			}
		};

		mDialog.addContentView(view, layoutParams);
		mDialog.show();
	}

	private void exitFullScreen() {
		// Portrait is set whatever orientation the activity had before full screen.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mDialog.dismiss();
	}
	
	
}
