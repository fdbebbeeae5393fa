/*
 * Runs the app from its launcher screen through to the login screen, dumping each screen's state
 * on the way. start() fixes the frame clock and launches the splash screen. show() runs on each
 * activity in turn: it lets the screen settle, prints its visible texts depth first through
 * printTexts, and renders the window's decor view into a bitmap saved as a PNG.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import id.web.adythree.baubaukota.sipndpajak.view.ActivityLogin;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;

/**
 * Starts the app as Android would, against the stub backend: the launcher ActivitySplash, then
 * wherever it goes. Prints what each screen shows and saves a screenshot of each under target/.
 * Run it with the command in the README; it is not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp extends AppTest {
    @Test
    public void start() throws IOException {
        System.out.println("stub backend: " + backend.appUrlMain());
        // Frames as on a device: one each time the clock passes a 16 ms vsync. Not paused, Robolectric
        // moves the clock on by the frame delay whenever a frame is asked for and runs it at once; the
        // splash's SmoothProgressBar, once drawn, asks for its next tick 6 ms ahead (16 ms less the
        // Choreographer's 10 ms) and for a frame, so its tick is always due and the looper never idles.
        ShadowChoreographer.setPaused(true);
        // A 16 ms delay matches the vsync period described above, and it only takes effect because
        // the Choreographer is paused.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity splash = start(ActivitySplash.class, intent(ActivitySplash.class));
        show("splash", splash);
        // The login activity is taken from whatever the splash screen started, so this blocks
        // until that hand-off happens.
        show("login", waitForStarted(ActivityLogin.class));
    }

    private void show(String name, Activity activity) throws IOException {
        // The condition is already true, so this only lets pending work and frames run before the
        // screen is read.
        waitFor("the screen to settle", () -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // The bitmap matches the decor view's laid-out size, so the screen must have been
        // measured, since Bitmap.createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target/screens on
        // first use.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    /**
     * Returns at any view that is not VISIBLE, skipping its whole subtree. Buttons and edit fields
     * are TextViews, so their text prints too, but empty texts are left out.
     */
    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
