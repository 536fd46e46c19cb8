/*
 * Minimal page that displays one line of text. newInstance stores the title in the arguments
 * Bundle, onCreate reads it back into mText, and onViewCreated puts it into the layout's text
 * view. Keeping the text in the arguments rather than only in a field lets it come back when the
 * system recreates the fragment.
 */
package com.obmemex.nowsports.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmemex.nowsports.base.BaseFragment;

import euro.pccw.view.R;

public class SimpleFragment extends BaseFragment {

    private String mText;

    public static SimpleFragment newInstance(CharSequence title) {
        SimpleFragment fragment = new SimpleFragment();
        Bundle b = new Bundle();
        // Calling title.toString() means a null title throws here.
        b.putString("com.obmemex.nowsports.TITLE", title.toString());
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mText = getArguments().getString("com.obmemex.nowsports.TITLE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView) view.findViewById(com.facebook.R.id.text);
        // Without arguments mText stays null, and the text view keeps the layout's own text.
        if (mText != null) {
            textView.setText(mText);
        }
    }
}
