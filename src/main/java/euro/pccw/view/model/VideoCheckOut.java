package euro.pccw.view.model;

/**
 * Model class for Checking video validity
 */
public final class VideoCheckOut {

    /**
     * Result code of the video check
     */
    public String resultCode;

    /**
     * Stream url for the video
     */
    public String streamUrl;

    /**
     * @return stream url for the video, switched to https and without the ":80" port
     */
    public String getStreamUrl() {
        // This rewrites the stored field, so toString after a call shows the new url. Every ":80"
        // in the string is removed, not only a port.
        if (streamUrl != null) {
            streamUrl = streamUrl.replace("http://", "https://");
            streamUrl = streamUrl.replace(":80", "");
        }
        return streamUrl;
    }

    /**
     * @return result code for the video
     */
    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "VideoCheckOut{" +
                "resultCode='" + resultCode + '\'' +
                ", streamUrl='" + streamUrl + '\'' +
                '}';
    }
}
