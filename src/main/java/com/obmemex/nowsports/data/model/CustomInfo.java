package com.obmemex.nowsports.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A team or player that can be bookmarked as a favourite. Subclasses parcel as one JSON string,
 * which their CREATOR reads back with Gson, so the bookmark flag travels with them and is kept
 * when a profile list is stored.
 * <p>
 * Two entries are equal when they are of the same class and have the same id, whatever their
 * bookmark flags, so a freshly loaded entry can be looked up in the stored bookmarks.
 */
public abstract class CustomInfo implements Parcelable {

    public boolean bookmark;

    public abstract String getId();

    public abstract String getPlayerId();

    public abstract String getTeamId();

    public abstract String getName();

    public abstract String getImage();

    public abstract String getNormalImage();

    public boolean isBookmark() {
        return bookmark;
    }

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        String id = getId();
        return id != null ? id.equals(((CustomInfo) o).getId()) : ((CustomInfo) o).getId() == null;
    }

    @Override
    public int hashCode() {
        String id = getId();
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
