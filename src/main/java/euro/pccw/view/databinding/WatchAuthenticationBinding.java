/*
 * Binds a RelativeLayout root with nine required children of mixed types and also exposes the root
 * itself as activityMain. inflate always inflates detached, attaches to the parent only on
 * request, and then calls bind. bind casts the root first, then looks up the nine children in a
 * fixed order. It stops at the first absent child and throws NullPointerException with that id's
 * resource name. Only when all nine are found does it construct the binding, whose public final
 * fields callers then read.
 */
package euro.pccw.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import euro.pccw.view.R;

public final class WatchAuthenticationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView: bind casts the root once and passes that view for both
     * constructor arguments.
     */
    @NonNull
    public final RelativeLayout activityMain;

    @NonNull
    public final CheckBox checkboxRememberMe;

    @NonNull
    public final TextView closeLikebtn;

    @NonNull
    public final ImageView ivWatchLiveSubscribe;

    @NonNull
    public final LinearLayout llWatchAuthenticationWatchButtons;

    @NonNull
    public final ImageButton nowTvBtn;

    /**
     * A LinearLayout, unlike nowTvBtn, which is an ImageButton; each field's type must match the
     * runtime type of the view with that id, or the assignment in bind fails.
     */
    @NonNull
    public final LinearLayout nowTvBtn2;

    @NonNull
    public final TextView textviewWatchAuthenticationTitle;

    @NonNull
    public final TextView tvWatchLiveSubscribe;

    @NonNull
    public final TextView tvWatchLiveSubscribeDesc;

    /**
     * Private; bind is the only caller and passes only lookups that returned non-null.
     */
    private WatchAuthenticationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityMain,
            @NonNull CheckBox checkboxRememberMe, @NonNull TextView closeLikebtn,
            @NonNull ImageView ivWatchLiveSubscribe, @NonNull LinearLayout llWatchAuthenticationWatchButtons,
            @NonNull ImageButton nowTvBtn, @NonNull LinearLayout nowTvBtn2,
            @NonNull TextView textviewWatchAuthenticationTitle, @NonNull TextView tvWatchLiveSubscribe,
            @NonNull TextView tvWatchLiveSubscribeDesc) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.checkboxRememberMe = checkboxRememberMe;
        this.closeLikebtn = closeLikebtn;
        this.ivWatchLiveSubscribe = ivWatchLiveSubscribe;
        this.llWatchAuthenticationWatchButtons = llWatchAuthenticationWatchButtons;
        this.nowTvBtn = nowTvBtn;
        this.nowTvBtn2 = nowTvBtn2;
        this.textviewWatchAuthenticationTitle = textviewWatchAuthenticationTitle;
        this.tvWatchLiveSubscribe = tvWatchLiveSubscribe;
        this.tvWatchLiveSubscribeDesc = tvWatchLiveSubscribeDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is detached and receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.watch_authentication, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchAuthenticationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Unlike the children, activityMain is the root itself, so its cast runs before any
            // lookup; a root that is not a RelativeLayout throws ClassCastException before a
            // missing child can be reported.
            RelativeLayout activityMain = (RelativeLayout) rootView;

            id = R.id.checkbox_remember_me;
            CheckBox checkboxRememberMe = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRememberMe == null) {
                break missingId;
            }

            id = R.id.close_likebtn;
            TextView closeLikebtn = ViewBindings.findChildViewById(rootView, id);
            if (closeLikebtn == null) {
                break missingId;
            }

            id = R.id.iv_watch_live_subscribe;
            ImageView ivWatchLiveSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (ivWatchLiveSubscribe == null) {
                break missingId;
            }

            id = R.id.ll_watch_authentication_watch_buttons;
            LinearLayout llWatchAuthenticationWatchButtons = ViewBindings.findChildViewById(rootView, id);
            if (llWatchAuthenticationWatchButtons == null) {
                break missingId;
            }

            id = R.id.now_tv_btn;
            // findChildViewById returns whatever type the variable declares, so if the view with
            // this id is not an ImageButton, the assignment throws ClassCastException rather than
            // breaking out.
            ImageButton nowTvBtn = ViewBindings.findChildViewById(rootView, id);
            if (nowTvBtn == null) {
                break missingId;
            }

            id = R.id.now_tv_btn2;
            // Example: if every earlier child exists but now_tv_btn2 is absent, id is
            // R.id.now_tv_btn2 at the break, and the three TextView lookups below never run.
            LinearLayout nowTvBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (nowTvBtn2 == null) {
                break missingId;
            }

            id = R.id.textview_watch_authentication_title;
            TextView textviewWatchAuthenticationTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewWatchAuthenticationTitle == null) {
                break missingId;
            }

            id = R.id.tv_watch_live_subscribe;
            TextView tvWatchLiveSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchLiveSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_watch_live_subscribe_desc;
            TextView tvWatchLiveSubscribeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchLiveSubscribeDesc == null) {
                break missingId;
            }

            // rootView is cast again here, yielding the same object already held in activityMain.
            return new WatchAuthenticationBinding((RelativeLayout) rootView, activityMain, checkboxRememberMe,
                    closeLikebtn, ivWatchLiveSubscribe, llWatchAuthenticationWatchButtons, nowTvBtn, nowTvBtn2,
                    textviewWatchAuthenticationTitle, tvWatchLiveSubscribe, tvWatchLiveSubscribeDesc);
        }
        // Reached only through a break; id is the single id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
