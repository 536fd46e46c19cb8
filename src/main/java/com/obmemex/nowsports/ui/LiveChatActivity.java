/*
 * Shows a live chat page in a WebView. On first start the user must accept a statement dialog;
 * after that a JSON request fetches the chat URL from a server and the URL is loaded into the
 * WebView. Back presses ask for confirmation before leaving, and each resume sends an Enquiry
 * screen view.
 */
package com.obmemex.nowsports.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.obmemex.nowsports.banner.AdControlView;
import com.obmemex.nowsports.base.BaseActivity;
import com.obmemex.nowsports.data.model.LiveChat;
import com.obmemex.nowsports.util.HttpClient;
import com.obmemex.nowsports.util.Tools;
import com.obmemex.nowsports.util.TrackerHelper;
import com.obmemex.nowsports.util.UserDialog;
import com.obmemex.nowsports.util.WebViewHelper;

import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import euro.pccw.view.R;

import org.json.JSONObject;

public class LiveChatActivity extends BaseActivity {

    private static final String TAG = "LiveChatActivity";
    private AdControlView adControlView;

    private WebView webView;
    private boolean chatStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same TITLE key that GcmNotification sets as an extra.
        String title = getArguments("com.obmemex.nowsports.TITLE", "返回");
        setContentView(R.layout.activity_webview2018);
        setupActionBar(title);
        webView = findViewById(R.id.webView);
        adControlView = findViewById(R.id.adControlView);
        WebViewHelper.init(this, webView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // chatStarted is set only when the dialog button is tapped, so a return from the
        // background after that skips the dialog, while leaving before tapping shows it again on
        // the next start. The flag lives only in this instance, so a recreated activity asks
        // again.
        if (chatStarted) {
            return;
        }
        UserDialog.with(this).setMessage(R.string.live_chat_statment)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chatStarted = true;
                        loadLiveChatUrl();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackerHelper.sendView("Enquiry");
    }

    @Override
    public void onBackPressed() {
        UserDialog.with(this).setMessage(R.string.leave_live_chat)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls the superclass directly, since calling this.onBackPressed would
                        // show the confirmation again.
                        LiveChatActivity.super.onBackPressed();
                    }
                }).setNegativeButton(R.string.cancel, null)
                .show();

    }

    /**
     * Builds the body from the current time as caller reference, the device ID and fixed profile
     * fields, then posts it as JSON and loads the returned chat URL; a null reply leaves the
     * WebView unchanged.
     */
    private void loadLiveChatUrl() {
        try {
            JSONObject bodyParam = new JSONObject();
            bodyParam.put("callerReferenceNo", Tools.getTimeInMillis());
            bodyParam.put("moduleName", "now TV_soccer_app");
            bodyParam.put("language", "zh");
            bodyParam.put("profileDeviceId", Tools.getDeviceId(this));
            bodyParam.put("profileVersion", "");
            bodyParam.put("profileId", "");
            bodyParam.put("profileType", "NOW");
            StringEntity entity = new StringEntity(bodyParam.toString());
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
            HttpClient.with(this, "https://api.example/10/1/getLiveChatUrl").post(entity, "application/json", new HttpClient.fromJson<LiveChat>(LiveChat.class) {
                @Override
                public void onSuccess(LiveChat livechat) {
                    Log.e(TAG, "-139 , onSuccess :" + livechat);
                    if (livechat != null) {
                        Log.v(TAG, "-141 , onSuccess :" + livechat);
                        webView.loadUrl(livechat.getLivechatUrl());
                    }
                }
            });

        } catch (Exception e) {
            // A failure while building the body, such as a JSON or encoding error, is logged and
            // no request is sent.
            Log.e(TAG, "-142 , loadLiveChatUrl :", e);
        }
    }

}
