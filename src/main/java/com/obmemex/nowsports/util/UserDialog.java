/*
 * Offers UserDialog.with(activity) as a fluent entry point to a plain AlertDialog.Builder bound to
 * that activity.
 */
package com.obmemex.nowsports.util;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

public class UserDialog {

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    public static class Builder extends AlertDialog.Builder {

        private Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
