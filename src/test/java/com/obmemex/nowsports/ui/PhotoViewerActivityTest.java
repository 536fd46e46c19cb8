/*
 * Drives PhotoViewerActivity with gallery items parsed from JSON, and checks which navigation
 * buttons show and what caption and date text appear as the user steps through the list. Each test
 * builds its items with photo and launches the viewer through open, passing the tapped item and
 * the full list in the intent. It then waits on the caption view before asserting, because the
 * page fills in asynchronously. The After hook closes every screen Host launched, so each test
 * starts with nothing left over.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmemex.nowsports.data.model.core.SportsNews;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The photo viewer's rules: previous / next only where there is a photo to go to, the date for event galleries. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerActivityTest {

    @After
    public void close() {
        // Host.launch keeps the activities it starts, and closing them here stops one test's
        // screens from affecting the next.
        Host.closeAll();
    }

    private static SportsNews photo(String id, String caption) {
        // Parsing JSON sets only the fields the viewer reads: one photo of size type "3", whose
        // description becomes the caption and whose image URL is built from id, so each id gets
        // its own image. The caption is concatenated unescaped, so it must not contain quotes or
        // backslashes.
        return new Gson().fromJson("{\"newsId\":\"" + id + "\",\"publishDate\":1797422400000,\"newsPhotos\":[{\"sizeType\":\"3\",\"photoDescChi\":\""
                + caption + "\",\"imageFileUrl\":\"https://images.media-app.example/gallery/" + id + ".png\"}]}", SportsNews.class);
    }

    /** As the Olympic home-team page opens it: the tapped photo and the whole list in the intent. */
    private static PhotoViewerActivity open(SportsNews tapped, SportsNews... photos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewerActivity.class);
        // The extra keys must match what the viewer reads: the tapped item picks the starting
        // page, and the list supplies its neighbours.
        intent.putExtra("com.obmemex.nowsports.NEWS", tapped);
        // This extra needs SportsNews to be Parcelable and the list to be an ArrayList, so the
        // varargs array is copied into one.
        intent.putParcelableArrayListExtra("com.obmemex.nowsports.NEWS_LIST", new ArrayList<>(Arrays.asList(photos)));
        return Host.launch(PhotoViewerActivity.class, intent);
    }

    @Test
    public void firstPhotoHasNoPreviousAndLastHasNoNext() {
        SportsNews a = photo("P1", "劍擊隊於機場合照"), b = photo("P2", "教練講解戰術"), c = photo("P3", "隊員練習");
        PhotoViewerActivity viewer = open(a, a, b, c);
        View prev = viewer.findViewById(R.id.btn_prev), next = viewer.findViewById(R.id.btn_next);
        TextView caption = viewer.findViewById(R.id.caption_text);
        // Waiting on the caption gives the viewer time to bind its first page, with 5000 ms as the
        // timeout.
        Host.waitUntil(() -> caption.getText().toString().equals("劍擊隊於機場合照"), 5000);
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        // not a league gallery: its date shows
        assertEquals("2026/12/16", ((TextView) viewer.findViewById(R.id.publish_date)).getText().toString());

        // With three photos, two clicks of next move from index 0 to index 2, where prev appears
        // and next is gone.
        next.performClick();
        Host.waitUntil(() -> caption.getText().toString().equals("教練講解戰術"), 5000);
        next.performClick();
        Host.waitUntil(() -> caption.getText().toString().equals("隊員練習"), 5000);
        assertEquals(View.VISIBLE, prev.getVisibility());
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void aSinglePhotoHasNeitherButton() {
        SportsNews only = photo("P1", "單車隊出發");
        // The tapped item is also the only list entry, so index 0 is both first and last and both
        // buttons must hide.
        PhotoViewerActivity viewer = open(only, only);
        Host.waitUntil(() -> ((TextView) viewer.findViewById(R.id.caption_text)).getText().toString().equals("單車隊出發"), 5000);
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_prev).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void withTwoPhotosTheSecondHasNoNext() {
        SportsNews a = photo("P1", "泳隊抵達"), b = photo("P2", "泳隊練水");
        // With two photos the second page is the last one, so prev shows and next hides after a
        // single click.
        PhotoViewerActivity viewer = open(a, a, b);
        TextView caption = viewer.findViewById(R.id.caption_text);
        Host.waitUntil(() -> caption.getText().toString().equals("泳隊抵達"), 5000);

        viewer.findViewById(R.id.btn_next).performClick();
        Host.waitUntil(() -> caption.getText().toString().equals("泳隊練水"), 5000);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.btn_prev).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void aPhotoWithoutDescriptionHasAnEmptyCaption() {
        // This is the same JSON that photo builds but with photoDescChi left out, to check that a
        // missing description becomes empty caption text.
        SportsNews bare = new Gson().fromJson("{\"newsId\":\"P1\",\"publishDate\":1797422400000,\"newsPhotos\":[{\"sizeType\":\"3\","
                + "\"imageFileUrl\":\"https://images.media-app.example/gallery/P1.png\"}]}", SportsNews.class);
        PhotoViewerActivity viewer = open(bare, bare);
        TextView date = viewer.findViewById(R.id.publish_date);
        Host.waitUntil(() -> date.getText().length() > 0, 5000);   // the page is shown
        assertEquals("", ((TextView) viewer.findViewById(R.id.caption_text)).getText().toString());
    }
}
