/*
 * Wraps an AlertDialog.Builder in a DialogFragment so that a dialog configured through setters is
 * shown and kept by the fragment manager. A caller builds it with the Context constructor and sets
 * the title, message, buttons or items, all of which are forwarded to the builder. The caller then
 * calls show(), and onCreateDialog later turns the builder into the dialog. onDismiss drops the
 * builder and the activity, so configuration and show() belong between construction and dismissal.
 */
package com.obmemex.nowsports.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class UserDialogFragment extends DialogFragment {
    private static final String TAG = "UserDialogFragment";
    /**
     * Holds every setting made through the setters until onCreateDialog calls create().
     */
    private AlertDialog.Builder builder;
    private FragmentActivity activity;
    private DialogInterface.OnCancelListener listener;

    public UserDialogFragment() {
    }

    public UserDialogFragment(Context context) {
        this.builder = new AlertDialog.Builder(context);
        // A Context that is not a FragmentActivity leaves activity null, so the no-argument show()
        // will then do nothing.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            Log.e(TAG, "-53 , UserDialogFragment :11111");
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.v(TAG, "-46 , onDismiss :10");
        // Clearing both references releases the activity once the dialog is gone; the setters
        // depend on builder, which is null from here on.
        this.builder = null;
        this.activity = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Log.e(TAG, "-50 , onCancel :" + dialog);
        // The listener set through setOnCancelListener runs after the framework's own cancel
        // handling.
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "-49 , onPause :8");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "-55 , onStop :6");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Log.e(TAG, "-75 , show :" + tag);
        // The fragment manager throws IllegalStateException if its state has already been saved;
        // the exception is logged, and the dialog is then simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Log.e(TAG, "Exception", e);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.listener = listener;
    }

    public void show() {
        Log.e(TAG, "-48 , show :" + builder);
        // Showing is skipped when there is no FragmentActivity or it is finishing, and the fixed
        // tag "dialog" is used.
        if (activity != null && !activity.isFinishing()) {
            this.show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    public void setTitle(int titleId) {
        builder.setTitle(titleId);
    }

    public void setTitle(CharSequence titleId) {
        builder.setTitle(titleId);
    }

    public void setIcon(int iconId) {
        builder.setIcon(iconId);
    }

    public void setMessage(int msgId) {
        builder.setMessage(msgId);
    }

    public void setMessage(CharSequence msgId) {
        builder.setMessage(msgId);
    }

    public void setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(textId, listener);
    }

    public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
    }

    public void setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(items, checkedItem, listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With the no-argument constructor, or after the system recreates the fragment, builder is
        // null. A bare builder on the fragment's own Context is then used, so the earlier title,
        // message and buttons are not included.
        if (builder == null) {
            builder = new AlertDialog.Builder(getContext());
        }
        return builder.create();
    }
}
