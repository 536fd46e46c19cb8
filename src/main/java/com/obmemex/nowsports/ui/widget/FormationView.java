/*
 * A player marker for a formation display that inflates a layout with a shirt icon, a number and a
 * name. It takes an initial number from android:text in XML. setIsHome picks the shirt drawable
 * and a contrasting number colour, and the setters update the number and name after construction.
 */
package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import euro.pccw.view.R;

public class FormationView extends FrameLayout {
    private static final String TAG = "FormationView";

    private CharSequence mCharSequence;

    private ImageView playerIcon;
    private TextView playerNumber;
    private TextView playerName;

    public FormationView(@NonNull Context context) {
        this(context, null);
    }

    public FormationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.widget_formatiion_view, this);
        // Only android:text is read. With no attributes, as from the one-argument constructor, the
        // text is null and the number keeps whatever the layout defines.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text});
        mCharSequence = a.getText(0);
        a.recycle();
        init();
    }


    /**
     * Must run after inflate, since the views are looked up among the inflated children.
     */
    private void init() {
        playerIcon = findViewById(R.id.playerIcon);
        playerNumber = findViewById(R.id.playerNumber);
        playerName = findViewById(R.id.playerName);
        if (mCharSequence != null) {
            playerNumber.setText(mCharSequence);
        }
    }

    public void setIsHome(boolean isHome){
        // Home uses the white shirt with an opaque black number, and away uses the black shirt
        // with an opaque white number, so the number stays readable on either.
        if (isHome){
            playerIcon.setImageResource(R.drawable.t_white);
            playerNumber.setTextColor(0xff000000);
        }else{
            playerIcon.setImageResource(R.drawable.t_black);
            playerNumber.setTextColor(0xffffffff);
        }
    }

    public void setPlayerNumber(String number){
        playerNumber.setText(number);
    }

    public void setPlayerName(String name){
        playerName.setText(name);
    }
}
