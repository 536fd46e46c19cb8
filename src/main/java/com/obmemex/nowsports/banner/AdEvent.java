/*
 * Carries one height value; create is a static shorthand for the constructor.
 */
package com.obmemex.nowsports.banner;

@Deprecated
public class AdEvent {

    public int height;

    public static AdEvent create(int height) {
        return new AdEvent(height);
    }

    public AdEvent(int height) {
        this.height = height;
    }
}
