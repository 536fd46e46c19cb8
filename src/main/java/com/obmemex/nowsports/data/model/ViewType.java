/*
 * Pairs a list position with an integer type code and an optional payload; the static constants
 * name the codes, each with a distinct value, and the class only stores and returns what it is
 * given.
 */
package com.obmemex.nowsports.data.model;

public class ViewType {
    /**
     * The codes are not contiguous: 5, 6 and 10 are unused, the ad cells (31 to 34) are declared
     * before the list items (21 to 26), and footer and bottom sit at 9001 and 9002, so code must
     * not assume a dense or ordered range.
     */
    public static final int DEFAULT = 1;
    public static final int FOCUS_NEWS = 2;
    public static final int HEADER_VIEW = 3;
    public static final int SECTION_VIEW = 4;
    @Deprecated
    public static final int EMPTY_VIEW = 7;
    public static final int TITLE_VIEW = 8;
    public static final int SUB_TITLE_VIEW = 9;
    public static final int PROMO_WIDGET = 11;
    public static final int LIVE_WIDGET = 12;
    public static final int VIDEO_WIDGET = 13;
    public static final int NOWE_WIDGET = 14;
    public static final int GAME_WIDGET = 15;
    public static final int MIX_WIDGET = 16;
    public static final int CELL_AD_1 = 31;
    public static final int CELL_AD_2 = 32;
    public static final int CELL_AD_3 = 33;
    public static final int CELL_AD_4 = 34;
    public static final int LIST_ITEM_1 = 21;
    public static final int LIST_ITEM_2 = 22;
    public static final int LIST_ITEM_3 = 23;
    public static final int LIST_ITEM_4 = 24;
    public static final int LIST_ITEM_5 = 25;
    public static final int LIST_ITEM_6 = 26;

    public static final int FOOTER_VIEW = 9001;
    public static final int BOTTOM_VIEW = 9002;

    public static final int TYPE_ERROR = 101;
    public static final int TYPE_EMPTY = 102;
    public static final int TYPE_TITLE = 103;
    public static final int TYPE_NEWS = 104;
    public static final int TYPE_PAGER = 105;
    public static final int TYPE_VIDEO = 106;

    private int position;
    private int type;
    private Object object;

    public ViewType(int position, int type) {
        // Delegates with a null payload, so getObject returns null and getString returns "".
        this(position, type, null);
    }

    public ViewType(int position, int type, Object object) {
        this.position = position;
        this.type = type;
        this.object = object;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public String getString() {
        // Returns the payload only when it is a String; null and any other type both give "", so
        // the result is never null.
        return object instanceof String ? (String) object : "";
    }

    @Override
    public String toString() {
        return "ViewType{" +
                "position=" + position +
                ", type=" + type +
                ", object=" + object +
                '}';
    }
}
