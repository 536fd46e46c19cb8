// Stand-in for the NMAF library's media player controller (not in this repository). It plays the
// first adaptive (HLS) URL of a checkout the way NMAFMediaPlayerControllerBaseClass describes:
// nothing is drawn into the video container and nothing is decoded, but the stream is really fetched
// over HTTP on a background thread. From an HLS master playlist it takes the first variant (its
// bandwidth and resolution are reported) and reads that media playlist: with #EXT-X-ENDLIST the
// duration is the sum of its #EXTINF segments, without it the stream is live (duration 0). A stream
// that cannot be fetched ends the playback with an error.
package com.obmemex.nowtv.nmaf.mediaplayer;

import android.app.Activity;
import android.view.ViewGroup;

import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels;
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout;
import com.obmemex.nowtv.nmaf.utilities.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NMAFMediaPlayerController extends NMAFMediaPlayerControllerBaseClass {

    private static final String LOGTAG = "NMAFMediaPlayerController";
    private static final Pattern BANDWIDTH = Pattern.compile("BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");

    /**
     * Prepares the checkout's stream at once; the listener hears onBeforePrepare now and the rest
     * later on the main thread. Nothing is drawn into videoContainer, and showDefaultControls has
     * no effect: this stand-in draws no controls.
     */
    public NMAFMediaPlayerController(Activity activity, ViewGroup videoContainer, NMAFBasicCheckout.NMAFCheckoutData checkoutData,
                                     boolean showDefaultControls, NMAFMediaPlayerStatusListener listener) {
        super(listener);
        BasicCheckoutModels.GetVideoURLBaseOutputModel response = ((BasicCheckoutModels.NMAFCheckoutDataImpl) checkoutData).checkoutResponse;
        String url = response.asset.hls.adaptive[0];
        currentItem = new PlaylistItem(url);
        listener.onBeforePrepare(this);
        setStatus(StatusType.Preparing);
        new Thread(() -> prepare(url), LOGTAG).start();
    }

    private void prepare(String url) {
        try {
            String playlist = fetch(url);
            String mediaUrl = url;
            int bandwidth = 0;
            int width = 0;
            int height = 0;
            if (playlist.contains("#EXT-X-STREAM-INF")) {
                String[] lines = playlist.split("\r?\n");
                for (int i = 0; i < lines.length - 1; i++) {
                    if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                        Matcher b = BANDWIDTH.matcher(lines[i]);
                        if (b.find()) bandwidth = Integer.parseInt(b.group(1));
                        Matcher r = RESOLUTION.matcher(lines[i]);
                        if (r.find()) {
                            width = Integer.parseInt(r.group(1));
                            height = Integer.parseInt(r.group(2));
                        }
                        mediaUrl = new URL(new URL(url), lines[i + 1].trim()).toString();
                        break;
                    }
                }
                playlist = fetch(mediaUrl);
            }
            int durationMs = 0;
            if (playlist.contains("#EXT-X-ENDLIST")) {
                double seconds = 0;
                for (String line : playlist.split("\r?\n")) {
                    if (line.startsWith("#EXTINF:")) {
                        String value = line.substring("#EXTINF:".length());
                        int comma = value.indexOf(',');
                        seconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                    }
                }
                durationMs = (int) Math.round(seconds * 1000);
            }
            Log.d(LOGTAG, "prepared " + mediaUrl + " duration=" + durationMs + "ms");
            final int finalBandwidth = bandwidth;
            final int finalWidth = width;
            final int finalHeight = height;
            final int finalDuration = durationMs;
            mainHandler.post(() -> {
                if (released) return;
                if (finalWidth > 0 && finalHeight > 0) {
                    listener.onPlaybackStreamDimensionChanged(finalWidth, finalHeight);
                }
                onItemPrepared(finalDuration);
                if (finalBandwidth > 0) {
                    listener.onPlaybackInformation(InfoType.BitrateChanged, finalBandwidth);
                }
            });
        } catch (IOException | RuntimeException e) {
            Log.e(LOGTAG, "cannot play " + url, e);
            mainHandler.post(() -> {
                if (!released) onItemFailed(e);
            });
        }
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
