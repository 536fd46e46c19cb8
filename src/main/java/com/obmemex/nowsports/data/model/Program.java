/*
 * Holds one broadcast listing: a channel, a type, start and end times in epoch milliseconds, names
 * and a description. Its getters format these values for display.
 */
package com.obmemex.nowsports.data.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Program {
    private String channel_id;
    private String type;
    private long start_time;
    private long end_time;
    private String name_zh;
    private String name_en;
    private String sub_genre_id;
    private String description;

    public String getChannel() {
        // channel_id "5" gives "Now 5". A null id prints as "Now null".
        return String.format("Now %s", channel_id);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        // Shows the start time in 24-hour HH:mm in the device's default time zone.
        return new SimpleDateFormat("HH:mm").format(new Date(start_time));
    }

    public String getStartDate() {
        Date date = new Date(start_time);
        // Date.toString uses its fixed "EEE MMM dd HH:mm:ss zzz yyyy" form in the default time
        // zone, not a localized pattern.
        return date.toString();
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getTitle() {
        // The title and getName_zh both return name_zh.
        return name_zh;
    }

    public String getDescription() {
        // An empty description becomes null, so readers only need a null check. A null description
        // stays null.
        return "".equals(description) ? null : description;
    }
    public String getName_zh() { return name_zh; }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getSub_genre_id() {
        return sub_genre_id;
    }

    public void setSub_genre_id(String sub_genre_id) {
        this.sub_genre_id = sub_genre_id;
    }
}
