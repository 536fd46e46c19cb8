package euro.pccw.view;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests need of the host: waiting while the app's real requests to the local server run. */
public final class Host {
    private Host() {}

    /** Runs the main looper until cond holds (the app's network work answers on other threads). */
    public static void waitUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + timeoutMs + " ms");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Creates and shows the activity as Android would for this intent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys the activities launched here, newest first, as Android would when the task goes. */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
    }

    /**
     * Waits for the next activity the app starts, and creates and shows it as Android would; meanwhile
     * runs the app's started services (Robolectric only records them).
     */
    public static Activity launchNext(long timeoutMs) {
        ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            runStartedServices(app);
            return (next[0] = app.getNextStartedActivity()) != null;
        }, timeoutMs);
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            return launch(type, next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void runStartedServices(ShadowApplication app) {
        for (Intent s; (s = app.getNextStartedService()) != null; ) {
            if (s.getComponent() == null || !s.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) continue;
            try {
                Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Makes the local server answer https://hostAndPath with text (a number: that HTTP status) until
     * {@link #clearAnswers()}; see stubs/backend/README.md.
     */
    public static void answer(String hostAndPath, String text) {
        File file = new File(answers(), hostAndPath);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void clearAnswers() {
        delete(answers());
    }

    private static File answers() {
        // the server's run folder holds the hosts file the setting names
        return new File(new File(System.getProperty("jdk.net.hosts.file")).getParentFile(), "answers");
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    /** The texts a person sees on the activity's screen, one per line. */
    public static String visibleTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
