/*
 * Builds the bottom bar directly on a plain Application and feeds it menus that Gson makes from
 * JSON. The tests check which menus become children, what a click reports and selects, and the
 * width of an icon. menu() fills every field the JSON names and varies only id, title and min.
 */
package com.obmemex.nowsports.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.obmemex.nowsports.data.model.core.AppMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import euro.pccw.view.R;

/** The main screen's bottom bar: one item per valid config menu, a tap selects it and reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavigationBarTest {

    /**
     * min is a JSON number. A value above the app's version makes addItem leave the menu out, as
     * 99999999 does below.
     */
    private static AppMenu menu(String id, String title, int min) {
        return new Gson().fromJson("{\"activity\":false,\"className\":\"x\",\"id\":\"" + id + "\",\"keyword\":\"\",\"min\":" + min
                + ",\"max\":0,\"icon\":\"icon@2x.png\",\"title\":\"" + title + "\",\"url\":\"\",\"isDefault\":false,\"defaultTabIndex\":0}", AppMenu.class);
    }

    @Test
    public void tapSelectsItsMenuAndSkipsMenusForNewerVersions() {
        NavigationBar bar = new NavigationBar(RuntimeEnvironment.getApplication());
        List<AppMenu> changed = new ArrayList<>();
        bar.setOnTabChangeListener(changed::add);
        bar.addItem(menu("1", "新聞", 0));
        bar.addItem(menu("2", "賽程", 0));
        bar.addItem(menu("3", "未來", 99999999));   // needs a newer app version: left out
        assertEquals(2, bar.getChildCount());

        // Clicking the second child reports its menu once and turns its title white, while the
        // first title stays gray.
        bar.getChildAt(1).performClick();

        assertEquals(1, changed.size());
        assertEquals("2", changed.get(0).getId());
        assertEquals(Color.WHITE, ((TextView) bar.getChildAt(1).findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) bar.getChildAt(0).findViewById(R.id.title)).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aTwoTimesIconIs28dpWide() {
        NavigationBar bar = new NavigationBar(RuntimeEnvironment.getApplication());
        bar.addItem(menu("1", "新聞", 0));   // icon@2x.png
        assertEquals(56, bar.getChildAt(0).findViewById(R.id.icon).getLayoutParams().width);   // 28dp at density 2
    }
}
