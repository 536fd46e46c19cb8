/*
 * Drives the app's start the way Android would: Host launches the launcher activity, then
 * launchNext follows each activity the app starts, running its started services along the way. If
 * a guide appears, it is paged and its start button clicked. After a fixed settling wait, the
 * final screen's decor view is drawn into a bitmap and saved, with a text report beside it.
 */
package euro.pccw.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obmemex.nowsports.ui.GuideActivity;
import com.obmemex.nowsports.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's start (tools/start-app.sh; not a test, so CI leaves it out): the launcher starts
 * SplashActivity, a first run goes through the guide as a user would, and the screen it reaches is
 * printed (its visible texts) and saved as target/start-app/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Host.launch(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Builds the chain of screen class names, e.g. "SplashActivity → GuideActivity (立即開始) →
        // …".
        StringBuilder path = new StringBuilder(screen.getClass().getSimpleName());
        // Waits up to 30 s for the splash to start its next activity, or fails with an
        // AssertionError.
        screen = Host.launchNext(30000);
        path.append(" → ").append(screen.getClass().getSimpleName());
        if (screen instanceof GuideActivity) {
            ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(4);
            screen.findViewById(R.id.startButton).performClick();
            screen = Host.launchNext(5000);
            path.append(" (立即開始) → ").append(screen.getClass().getSimpleName());
        }
        // A fixed deadline 8 s ahead; the 10 s timeout lies past it, so the wait ends normally
        // while waitUntil keeps idling the main looper.
        long settled = System.currentTimeMillis() + 8000;   // the page's lists and pictures come in
        Host.waitUntil(() -> System.currentTimeMillis() > settled, 10000);

        File dir = new File("target/start-app");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        // A decor view covering the 360x640 dp screen at xhdpi (2x) gives 720x1280 pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File(dir, "screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The class-name chain, a blank line, the visible texts one per line, then the picture's
        // absolute path.
        String report = path + "\n\n" + Host.visibleTexts(screen) + "\n" + png.getAbsolutePath() + "\n";
        Files.write(new File(dir, "screen.txt").toPath(), report.getBytes(StandardCharsets.UTF_8));
        System.out.println(report);
    }
}
