/*
 * Holds a text, a colour and a visibility flag for one displayed item. It starts hidden, with null
 * text and colour 0, and every setter marks it visible.
 */
package com.obmemex.nowsports.data.model;

import java.util.Locale;

public class MatchItem {
    private String text;
    private int color;
    private boolean visible;

    public void setText(String text) {
        this.text = text;
        this.visible = true;
    }

    public void setColor(int color) {
        this.color = color;
        this.visible = true;
    }

    public void format(String format, Object... args) {
        // Formats with the device's default locale, so digits and separators follow that locale.
        // It then goes through setText, which also sets visible.
        this.setText(String.format(Locale.getDefault(), format, args));
    }

    public void setText(String text, int color) {
        this.text = text;
        this.color = color;
        this.visible = true;
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getColor() {
        return color;
    }
}
