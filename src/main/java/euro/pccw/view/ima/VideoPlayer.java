package euro.pccw.view.ima;

/**
 * An interface that can be used to integrate video players into the sample.
 */
public interface VideoPlayer {

    /**
     * @param path The media path (defined as either a URI or a file path).
     */
    void setVideoPath(String path);

    /**
     * Starts playback.
     */
    void play();

    /**
     * Pauses playback.
     */
    void pause();

    /**
     * Stops playback.
     */
    void stopPlayback();

    /**
     * Gets the current playback position.
     *
     * @return The current position, in milliseconds.
     */
    int getCurrentPosition();

    /**
     * Gets the duration of the current media item.
     *
     * @return The duration of the current media item, in milliseconds.
     */
    int getDuration();

    /**
     * Seeks to the specified time, in milliseconds.
     *
     * @param milliseconds The offset from the start of the stream to seek to.
     */
    void seekTo(int milliseconds);

    /**
     * Adds a callback to be notified when the media item starts or completes.
     *
     * @param callback the callback to add
     */
    void addPlayerCallback(PlayerCallback callback);

    /**
     * Removes a callback to be notified when the media item starts or completes.
     *
     * @param callback the callback to remove
     */
    void removePlayerCallback(PlayerCallback callback);

    /**
     * Disables playback controls.
     */
    void disablePlaybackControls();

    /**
     * Enables playback controls.
     */
    void enablePlaybackControls();

    /**
     * Registered through addPlayerCallback and dropped with removePlayerCallback; onPause and
     * onResume cover pauses partway through an item, and onCompleted covers reaching its end.
     */
    interface PlayerCallback {
        void onPlay();

        void onPause();

        void onResume();

        /**
         * Positions and durations are int milliseconds, which caps them at 2,147,483,647 ms, about
         * 24.8 days.
         */
        void onError();

        void onCompleted();
    }
}
