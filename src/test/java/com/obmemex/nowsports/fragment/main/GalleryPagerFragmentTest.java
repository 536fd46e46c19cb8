/*
 * Tests the gallery opened from the bottom bar. grid() waits for the GalleryFragment whose keyword
 * is 足球 among the pager's child fragments and returns its grid. The test taps a photo, brings up
 * PhotoViewerActivity with Host.launchNext, and pages with next and previous while checking
 * captions; Host.closeAll runs afterwards.
 */
package com.obmemex.nowsports.fragment.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.nowsports.fragment.GalleryFragment;
import com.obmemex.nowsports.fragment.Sections;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MainScreen;
import com.obmemex.nowsports.ui.PhotoViewerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The gallery page's tabs, a tag's photos, and the viewer paging through them with their captions. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPagerFragmentTest {

    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void galleryTabListsTheTagsPhotosAndTheViewerPagesThroughThem() {
        MainActivity main = Sections.start();
        MainScreen.bottomBar(main, "圖輯");
        Sections.waitFor(main, "足球", "英超", "NBA", "奧運");

        // the first tag's photos, newest gallery first: 4 + 3 + 3 + 4 + 3 photos of five soccer galleries
        RecyclerView grid = grid(main, "足球");
        // 17 = 4 + 3 + 3 + 4 + 3 photos; the wait also needs position 1's holder so that the
        // second photo is laid out before it is clicked.
        Host.waitUntil(() -> grid.getAdapter().getItemCount() == 17 && grid.findViewHolderForAdapterPosition(1) != null, 15000);
        // Position 1 is the second photo of the newest gallery, which the viewer then opens on.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        PhotoViewerActivity viewer = (PhotoViewerActivity) Host.launchNext(5000);
        TextView caption = viewer.findViewById(R.id.caption_text);
        Host.waitUntil(() -> caption.getText().toString().equals("曼城球員到達酋長球場(體育新聞圖片)"), 5000);
        assertEquals(View.GONE, viewer.findViewById(R.id.publish_date).getVisibility());
        View photo = viewer.findViewById(R.id.photoView);
        // The photo view's height equals its parent's height.
        assertEquals(((View) photo.getParent()).getHeight(), photo.getHeight());   // fitted to the page

        // Next and then previous returns to the first caption, so paging works both ways within
        // the same viewer.
        viewer.findViewById(R.id.btn_next).performClick();
        Host.waitUntil(() -> caption.getText().toString().equals("雙方隊長握手(體育新聞圖片)"), 5000);
        viewer.findViewById(R.id.btn_prev).performClick();
        Host.waitUntil(() -> caption.getText().toString().equals("曼城球員到達酋長球場(體育新聞圖片)"), 5000);
    }

    private static RecyclerView grid(MainActivity main, String keyword) {
        // A one-element array lets the lambda keep its find; if several fragments match, the last
        // one found wins.
        GalleryFragment[] page = new GalleryFragment[1];
        Host.waitUntil(() -> {
            // The pager fragment sits in mainContainer and holds the tab pages as child fragments.
            Fragment pager = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
            for (Fragment f : pager.getChildFragmentManager().getFragments()) {
                // A page counts only once its view exists, since the grid is looked up in it; the
                // keyword tells apart the several GalleryFragments the pager holds.
                if (f instanceof GalleryFragment && keyword.equals(((GalleryFragment) f).getKeyword()) && f.getView() != null) page[0] = (GalleryFragment) f;
            }
            return page[0] != null;
        }, 15000);
        return page[0].getView().findViewById(R.id.recyclerView);
    }
}
