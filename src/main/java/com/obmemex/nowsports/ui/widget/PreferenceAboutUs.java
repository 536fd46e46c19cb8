package com.obmemex.nowsports.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import euro.pccw.view.R;

import java.util.Calendar;

public class PreferenceAboutUs extends PreferenceCategory
{
    public PreferenceAboutUs(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public PreferenceAboutUs(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PreferenceAboutUs(Context context)
    {
        super(context);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder)
    {
        super.onBindViewHolder(holder);

        TextView copyRight = (TextView) holder.findViewById(R.id.copyright);
        // The null checks let this class bind layouts that lack either view without failing.
        if(copyRight != null)
        {
            copyRight.setText(String.format(getString(R.string.app_copyright), Calendar.getInstance().get(Calendar.YEAR)));
        }

        TextView version = (TextView) holder.findViewById(R.id.version);
        if(version != null)
        {
            // The two literals fill the format's placeholders in order, so the string resource
            // must take two arguments.
            version.setText(String.format(getString(R.string.app_version), "5.4.1", "21060217"));
        }
    }

    public String getString(int resId)
    {
        // Without a context this returns an empty string, which String.format leaves empty, so the
        // text view is set blank.
        return getContext() == null ? "" : getContext().getString(resId);
    }
}
