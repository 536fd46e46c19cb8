/*
 * Row that shows a live channel preview and, when allowed, autoplays it muted inside a
 * TextureView. bind stores the category id and reloads only when getTime() has moved past the last
 * load. Finding the widget with code "channel_630" shows the row and, under autoplay, fetches an
 * XML checkout whose stream URL goes to setVideoPath. Playback needs both that URL and the Surface
 * from onSurfaceTextureAvailable, so either may arrive first and the later one starts the player.
 * release frees the player on recycle, error and surface loss, while play and full-screen taps
 * open MediaPlayerActivity instead.
 */
package com.obmemex.nowsports.ui.holder;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.VideoResult;
import com.obmemex.nowsports.data.model.ViewType;
import com.obmemex.nowsports.data.model.Widget;
import com.obmemex.nowsports.ui.MediaPlayerActivity;
import com.obmemex.nowsports.util.HttpClient;
import com.obmemex.nowsports.util.Settings;
import com.obmemex.nowsports.util.Tools;
import com.obmemex.nowsports.util.TrackerHelper;

import euro.pccw.view.R;

import java.util.List;
import java.util.Map;

public class LiveWidgetViewHolder extends BaseViewHolder implements TextureView.SurfaceTextureListener {
    private static final String TAG = "LiveWidgetViewHolder";

    private ImageView imageView;
    private TextureView textureView;
    private FrameLayout videoFrame;
    private ProgressBar progressBar;
    private View container;
    private View playButton;


    /**
     * Non-null only between a setVideoPath that got past its checks and the next release.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The first player's audio session id is stored and reused by later players; 0 means none is
     * stored yet.
     */
    private int mAudioSession;
    private String mVideoUrl;
    private Surface mSurface;
    private Map<String, String> mHeaders;
    private String catId;
    /**
     * Starts at 0, so the first bind loads whenever getTime() returns more than 0.
     */
    private long lastUpdated;

    public LiveWidgetViewHolder(int layout, ViewGroup parent, BaseAdapter adapter) {
        super(layout, parent, adapter);
        imageView = findViewById(R.id.imageView);
        textureView = findViewById(R.id.textureView);
        videoFrame = findViewById(R.id.videoFrame);
        progressBar = findViewById(R.id.progressBar);
        container = findViewById(R.id.container);
        playButton = findViewById(R.id.playButton);

        // Both the play button and the full-screen control open the full player and send a
        // tracking event rather than playing inline.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity();
            }
        });
        setOnClickListener(R.id.fullScreen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity();
            }
        });
    }

    @Override
    public void bind(Object data) {
        // The payload must be a ViewType holding the category id string; anything else throws
        // ClassCastException.
        catId = (String) ((ViewType) data).getObject();
        // A rebind before getTime() advances keeps the earlier data and player state untouched.
        if (lastUpdated < getTime()) {
            // Registering the listener is what delivers a Surface. With autoplay off it is
            // cleared, and setVideoPath also refuses to play.
            if (isAutoplay()) {
                textureView.setSurfaceTextureListener(this);
            } else {
                textureView.setSurfaceTextureListener(null);
            }
            loadDataFromUrl();
            lastUpdated = getTime();
        }
        Log.e(TAG, "-134 , bind :" + getTag());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        Log.e(TAG, "-139 , onViewRecycled :" + getTag());
        // Recycling stops and frees any player, but the Surface stays until the texture itself is
        // destroyed.
        release(false);
    }

    private void loadDataFromUrl() {
        final String url = String.format("https://cdn.example/api/news_list/%s", catId);
        Log.e(TAG, "-85 , loadDataFromUrl :1");
        HttpClient.with(getContext(), url).get(new HttpClient.fromList<Widget>(Widget.class) {
            @Override
            public void onSuccess(List<Widget> widgetList) {
                if (widgetList != null) {
                    for (Widget widget : widgetList) {
                        // Only the first widget with this code is used. If none matches, the
                        // container keeps the visibility it already had.
                        if ("channel_630".equals(widget.getCode())) {
                            setText(R.id.title, widget.getTitle());
                            setVisibility(container, View.VISIBLE);
                            // Checked again when the response arrives, so a switch to mobile data
                            // during the request skips the video fetch.
                            if (isAutoplay()) {
                                loadVideoFromUrl();
                            }
                            break;
                        }
                    }
                }

                Log.v(TAG, "-63 , onSuccess :" + getRequestURI() + "," + widgetList);
            }
        });
    }


    private void loadVideoFromUrl() {
        Log.e(TAG, "-85 , loadDataFromUrl :1");
        // This checkout request is fixed and does not depend on catId; the XML reply is parsed
        // into VideoResult.
        HttpClient.with(getContext(), "https://video.example/VideoCheckOut/?pid=webch630_4&service=NOW360&type=channel")
                .get(new HttpClient.fromXML<VideoResult>(VideoResult.class) {
            @Override
            public void onSuccess(VideoResult result) {
                Log.e(TAG, "-172 , onSuccess :" + result);
                if (result != null && result.isSuccess()) {
                    // The URL is kept in a field so a Surface that arrives later can still start
                    // playback.
                    mVideoUrl = result.getStreamUrl();

                    // If no Surface exists yet this does nothing, and onSurfaceTextureAvailable
                    // starts playback later.
                    setVideoPath("url");
                }
            }
        });
    }

    private void setVideoPath(String invoker) {
        Log.e(TAG, "-198 , setVideoPath :" + getTag());
        // Surface, stream URL, autoplay permission and an unpaused state must all hold; otherwise
        // the call is a no-op and waits for the other trigger.
        if (mSurface != null && mVideoUrl != null && isAutoplay() && !isPaused()) {
            // Any earlier player is released first, so two never render into the same Surface.
            release(false);
            playButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            try {
                mMediaPlayer = new MediaPlayer();
                if (mAudioSession != 0) {
                    mMediaPlayer.setAudioSessionId(mAudioSession);
                } else {
                    mAudioSession = mMediaPlayer.getAudioSessionId();
                }
                // The preview always plays muted, with both channels at volume 0.
                mMediaPlayer.setVolume(0, 0);

                mMediaPlayer.setSurface(mSurface);
                mMediaPlayer.setDataSource(getContext(), Uri.parse(mVideoUrl), mHeaders);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                mMediaPlayer.setScreenOnWhilePlaying(true);

                // Listeners are attached before prepareAsync, so the prepared, info and error
                // callbacks can't fire unobserved.
                mMediaPlayer.setOnInfoListener(mOnInfoListener);
                mMediaPlayer.setOnErrorListener(mOnErrorListener);
                mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
                // start when prepared
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                Log.e(TAG, "-199 , setVideoPath :", e);
            }
            Log.e(TAG, "-212 , setVideoPath :1111");
        }
    }

    /**
     * Drives the progress bar: shown while buffering, hidden once frames render or buffering ends.
     * Any other event returns false as unhandled.
     */
    private final MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    // video started; hide the progress bar.
                    setVisibility(progressBar, View.GONE);
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    setVisibility(progressBar, View.GONE);
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    setVisibility(progressBar, View.VISIBLE);
                    return true;
            }

            return false;
        }
    };

    /**
     * Any error tears the player down and restores the poster and play button. Returning true
     * marks the error handled, so MediaPlayer does not go on to call a completion listener.
     */
    private final MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            release(true);
            Log.e(TAG, "-82 , onError :" + what);
            return true;
        }
    };

    /**
     * Hides the poster to reveal the video, then starts playback unless it is already running.
     */
    private final MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            // Audio focus is abandoned right after start, since the preview plays at zero volume.
            cancelAudioFocus();
        }
    };

    /**
     * Only catId "all" gets the first label; every other category id sends the second.
     */
    private void trackView() {
        if ("all".equals(catId)) {
            TrackerHelper.sendEvent("ui_action", "enlarge", "now_630_news_全部");
        } else {
            TrackerHelper.sendEvent("ui_action", "enlarge", "now_630_news_足球");
        }
    }

    private void cancelAudioFocus() {
        try {
            // Failures, including a missing service, are caught and printed, so the prepared
            // callback finishes normally.
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startActivity() {
        MediaPlayerActivity.start(getContext());
        trackView();
    }

    /**
     * Log summary holding the category id, the paused flag, and whether a surface, a player and a
     * URL are present.
     */
    private String getTag() {
        return "{"
                + "catId='" + catId + '\'' +
                "paused='" + isPaused() + '\'' +
                "mSurface='" + (mSurface != null) + '\'' +
                "player='" + (mMediaPlayer != null) + '\'' +
                ", url='" + (mVideoUrl != null) + '\'' +
                '}';
    }

    private boolean isAutoplay() {
        // Autoplay is allowed unless the device is on mobile data; on mobile data it needs the
        // allow-mobile-data setting.
        return !Tools.isConnectedMobile(getContext()) || Settings.getInstance(getContext()).isAllowMobileData();
    }



    /**
     * A null player is skipped, but the views are reset on every call. reset comes before release
     * so playback stops first.
     */
    private void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        playButton.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the new texture in a Surface and tries to start playback; if the stream URL is not
        // back yet, the checkout callback starts it later.
        mSurface = new Surface(surface);
        Log.e(TAG, "-323 , onSurfaceTextureAvailable :" + getTag());
        setVideoPath("view");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The Surface is released and nulled before the player, so setVideoPath cannot reuse a
        // dead surface. Returning true lets the TextureView release the SurfaceTexture itself.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        Log.e(TAG, "-350 , onSurfaceTextureDestroyed :" + getTag());
        release(true);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
