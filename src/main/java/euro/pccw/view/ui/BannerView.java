package euro.pccw.view.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import euro.pccw.view.NowSports;
import euro.pccw.view.R;

/**
 * Banner View which shows Image at the Web view
 * <p>
 * The web view is loaded with mImageUrl but the click action will open the VIEW
 * intent with target click url, or a dialog with a web view for webview:// urls.
 */
public final class BannerView extends WebView {

    public static final String TAG = BannerView.class.getSimpleName();
    private static final String HTTP_SCHEMES = "http://";
    private static final String WEBVIEW_SCHEMES = "webview://";
    /**
     * url for showing the image at the Web view, and the html built from it
     */
    private String mImageUrl, mHtml;

    /**
     * url for application on click action
     */
    private String mClickTag;

    /**
     * url of the hidden impression image
     */
    private String mImpression;

    /**
     * Attached only by refresh when mClickTag is set, so mClickTag is non-null here.
     */
    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mClickTag.startsWith(WEBVIEW_SCHEMES)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    WebView webView = new WebView(getContext());
                    webView.loadUrl(mClickTag.replace(WEBVIEW_SCHEMES, HTTP_SCHEMES));
                    webView.getSettings().setJavaScriptEnabled(true);
                    // Keeps link navigation inside the dialog's web view.
                    webView.setWebViewClient(new WebViewClient() {
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    builder.setView(webView);
                    builder.setNegativeButton(NowSports.getInstance().getString(R.string.close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    // Any other tag goes to whatever app handles ACTION_VIEW for that uri.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mClickTag));
                    getContext().startActivity(browserIntent);
                }
            }
            // Returning false lets the WebView still process the touch itself.
            return false;
        }
    };

    /**
     * Constructor of the WebView with activity context
     *
     * @param context activity context
     */
    public BannerView(Context context) {
        super(context);
        init();
    }

    /**
     * Constructor of the WebView with activity context and attribute set
     *
     * @param context activity context
     * @param attrs   attribute set
     */
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor of the WebView with activity context,
     * attribute set and the default styles
     *
     * @param context      activity context
     * @param attrs        attribute set
     * @param defStyleAttr extra styles
     */
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * @param mImpression set impression url
     */
    public void setImpression(String mImpression) {
        this.mImpression = mImpression;
    }

    /**
     * @param mClickTag set on click action url
     */
    public void setClickTag(String mClickTag) {
        this.mClickTag = mClickTag;
    }

    /**
     * @param mImageUrl set image url for showing the image in the Banner view
     */
    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    /**
     * Initialize some parameters of WebView
     */
    private void init() {
        setFocusable(false);
    }

    /**
     * Preload the ImageUrl into the Web Image.
     */
    public void refresh() {
        // The html is built only once. Later setImageUrl or setImpression calls do not change it.
        if (mHtml == null) {
            if (mImageUrl != null) {
                StringBuilder builder = new StringBuilder();
                builder.append("<html><head>");
                // No-cache headers ask the web view to fetch the image again on each load.
                builder.append("<meta http-equiv=\"cache-control\" content=\"no-cache\" />");
                builder.append("<meta http-equiv=\"pragma\" content=\"no-cache\" />");
                builder.append("<meta http-equiv=\"expires\" content=\"0\" />");
                builder.append("<style>body{margin:0;padding:0;}img{width:100%;border:0;}.imp{display:none}</style></head><body>");
                // htmlEncode escapes quotes and angle brackets, so the url cannot break out of the
                // src attribute.
                builder.append("<img src=\"" + TextUtils.htmlEncode(mImageUrl) + "\" />");
                if (mImpression != null) {
                    // The impression image sits in a div hidden by the .imp rule, but the web view
                    // still requests it.
                    builder.append("<div class=\"imp\"><img src=\"" + TextUtils.htmlEncode(mImpression) + "\" /></div>");
                }
                builder.append("</body></html>");
                mHtml = builder.toString();
            }
        }
        // Clearing the click tag later does not remove a listener that is already set.
        if (mClickTag != null) {
            setOnTouchListener(onTouchListener);
        }
        if (mHtml != null) {
            // No base url is given, so the page has no origin of its own. Only the absolute image
            // urls load.
            loadDataWithBaseURL(null, mHtml, "text/html", "utf-8", null);
        }
    }
}
