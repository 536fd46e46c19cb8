package com.obmemex.nowsports.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * Makes the web addresses of a news text tappable in the TextView that shows it.
 */
public class TextLink {

    /**
     * Each web address found in text is made a link wherever it appears in the text the view
     * shows; a tap opens it with Tools.openUrl.
     */
    public static void linkify(TextView view, String text) {
        if (text == null) return;
        CharSequence shown = view.getText();
        SpannableString spannable = new SpannableString(shown);
        String shownString = shown.toString();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            final String url = matcher.group();
            int start = shownString.indexOf(url);
            while (start >= 0) {
                spannable.setSpan(new ClickSpan(() -> Tools.openUrl(view.getContext(), url)),
                        start, start + url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = shownString.indexOf(url, start + url.length());
            }
        }
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
