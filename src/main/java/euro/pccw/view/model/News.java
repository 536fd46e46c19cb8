/*
 * News article model holding ids, title, image URLs, summary, content, keywords, publish time and
 * a date-difference string, passed between Android components as a Parcelable. writeToParcel and
 * readFromParcel share one field order, and optional fields carry a presence byte.
 */
package euro.pccw.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class News implements Parcelable {

    public String newsID;
    public String title;
    public String thumbImageUrl;
    public String thumbSmallImageUrl;
    public String videoThumbImageUrl;
    public String summary;
    /**
     * Starts empty rather than null and is not parcelled, so a News rebuilt from a Parcel also has
     * it empty.
     */
    public String keywords = "";
    public Long publishDate;
    public String pId;
    public String content;

    public String dateDiff;

    /**
     * Treats publishDate as epoch milliseconds; it stays null after unparcelling when its presence
     * byte was 0.
     */
    public Date getPublishDate() {
        return new Date(publishDate);
    }

    /**
     * Strings that may be null go out through writeString directly, while videoThumbImageUrl,
     * publishDate and pId get a 1 or 0 byte first. Any change here needs the same change in
     * readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(newsID);
        out.writeString(title);
        out.writeString(thumbImageUrl);
        out.writeString(thumbSmallImageUrl);
        if (videoThumbImageUrl != null) {
            out.writeByte((byte) 1);
            out.writeString(videoThumbImageUrl);
        } else {
            out.writeByte((byte) 0);
        }
        out.writeString(summary);
        out.writeString(content);
        if (publishDate != null) {
            out.writeByte((byte) 1);
            out.writeLong(publishDate);
        } else {
            out.writeByte((byte) 0);
        }
        if (pId != null) {
            out.writeByte((byte) 1);
            out.writeString(pId);
        } else {
            out.writeByte((byte) 0);
        }
        out.writeString(dateDiff);
    }

    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public News() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private News(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Each optional field is assigned only when its presence byte is 1; otherwise it keeps its
     * default.
     */
    private void readFromParcel(Parcel in) {
        this.newsID = in.readString();
        this.title = in.readString();
        this.thumbImageUrl = in.readString();
        this.thumbSmallImageUrl = in.readString();
        if (in.readByte() == 1) {
            this.videoThumbImageUrl = in.readString();
        }
        this.summary = in.readString();
        this.content = in.readString();
        if (in.readByte() == 1) {
            this.publishDate = in.readLong();
        }
        if (in.readByte() == 1) {
            this.pId = in.readString();
        }
        dateDiff = in.readString();
    }

}
