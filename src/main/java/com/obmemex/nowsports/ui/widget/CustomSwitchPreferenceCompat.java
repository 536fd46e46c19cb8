/*
 * A two-state preference that shows a SwitchCompat widget and splits taps in two. A tap on the row
 * runs a separately set title listener, and a tap on the switch runs the preference click
 * listener. Both handlers are attached again on each bind, and the switch is drawn from the stored
 * checked state.
 */
package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.TwoStatePreference;

import euro.pccw.view.R;

public class CustomSwitchPreferenceCompat extends TwoStatePreference {
    /**
     * May stay null, in which case a row tap does nothing.
     */
    private View.OnClickListener titleOnClickListener;

    public CustomSwitchPreferenceCompat(Context context, AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWidgetLayoutResource(R.layout.switch_compat_for_custom_pref);
    }

    public CustomSwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomSwitchPreferenceCompat(Context context, AttributeSet attrs) {
        // The two-argument constructor used for XML inflation takes the
        // switchPreferenceCompatStyle attribute as its default style.
        this(context, attrs, R.attr.switchPreferenceCompatStyle);
    }

    public CustomSwitchPreferenceCompat(Context context) {
        this(context, null);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Replaces the click listener that the base binding set on the row, so row taps go only to
        // the title listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleOnClickListener != null){
                    titleOnClickListener.onClick(view);
                }
            }
        });

        View switchView = holder.findViewById(R.id.switchWidget);
        // Only a SwitchCompat gets wired. Its checked state is set from mChecked, the field
        // inherited from TwoStatePreference, so it matches the stored value on every rebind.
        if (switchView instanceof SwitchCompat) {
            ((SwitchCompat) switchView).setChecked(mChecked);
            switchView.setClickable(true);
            switchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The switch toggles itself on tap before this runs, and the stored state
                        // changes only if the listener changes it. If no preference click listener
                        // is set, the exception is caught and the tap has no further effect.
                        getOnPreferenceClickListener().onPreferenceClick(CustomSwitchPreferenceCompat.this);
                    } catch (Exception e) {

                    }


                }
            });
        }
    }

    public void setTitleOnClickListener(View.OnClickListener onClickListener) {
        titleOnClickListener = onClickListener;
    }
}
