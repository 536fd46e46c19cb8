/*
 * Holds one labelled home-versus-guest stat row. The getters render both values as text, with a
 * percent sign when flag is set, and give bar weights that switch to 1 each on a tie.
 */
package com.obmemex.nowsports.data.model;

public class BarChart {

    private String title;
    private int home;
    private int guest;
    private boolean flag;

    public BarChart(String title, int home, int guest) {
        this(title, home, guest, false);
    }

    public BarChart(String title, int home, int guest, boolean flag) {
        this.title = title;
        this.home = home;
        this.guest = guest;
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public String getHome() {
        // "%s%%" adds a literal percent sign, so home 45 with flag set gives "45%" and without it
        // gives "45".
        return String.format(flag ? "%s%%" : "%s", home);
    }

    public String getGuest() {
        return String.format(flag ? "%s%%" : "%s", guest);
    }

    public int getHomeWeight() {
        // On a tie both weights are 1, so 0 vs 0 gives two equal weights instead of two zeros; 3
        // vs 7 gives 3 and 7.
        return home == guest ? 1 : home;
    }

    public int getGuestWeight() {
        return home == guest ? 1 : guest;
    }
}
