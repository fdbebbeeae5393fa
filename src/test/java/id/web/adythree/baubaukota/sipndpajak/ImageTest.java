/*
 * Opens the full-screen image viewer with a backend image URL and an optional file name. It checks
 * the decoded pixel, the download and share actions of the top-bar popup menu, and that nothing
 * loads without a file name. Before each test, external and public storage point at one shared
 * temp folder, and saved files are looked for in its Downloads subfolder. chooseFromMenu waits for
 * the image to appear before opening the menu, so every menu action runs on a loaded image.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImageTest extends AppTest {
    /** One storage root for the whole run: FileProvider keeps the root it first saw in a static cache. */
    private static Path storage;
    private File downloads;

    @Before
    public void downloadsFolder() throws IOException {
        if (storage == null) storage = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // Downloads resolves under the temp root; mkdirs makes sure the folder exists before the
        // screen writes into it.
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
    }

    private ActivityGlobalImage open(String filename) {
        Intent intent = intent(ActivityGlobalImage.class)
                .putExtra("title", "District map").putExtra("url", backend.baseUrl() + "img/photo/district-map.png");
        // A null filename leaves the extra out entirely, which is the case
        // withoutAFilenameNothingLoads checks.
        if (filename != null) intent.putExtra("filename", filename);
        return start(ActivityGlobalImage.class, intent);
    }

    private static Bitmap shown(ActivityGlobalImage activity) {
        BitmapDrawable d = (BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.myZoomageView)).getDrawable();
        // Null until a bitmap has been set on the zoom view.
        return d == null ? null : d.getBitmap();
    }

    private void chooseFromMenu(ActivityGlobalImage activity, int itemId) {
        waitFor("the image", () -> shown(activity) != null);
        activity.findViewById(R.id.topbar_btnright).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not clicked through; its item listener is called directly with the wanted
        // item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private static byte[] head(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            byte[] b = new byte[4];
            // Fewer than four bytes read fails the assertion, so a short or empty file is caught
            // here.
            assertEquals(4, in.read(b));
            return b;
        }
    }

    @Test
    public void showsTheImageAndDownloadsItWithANotificationThatOpensIt() throws Exception {
        ActivityGlobalImage activity = open("district-map.png");
        waitFor("the image", () -> shown(activity) != null);
        Bitmap bitmap = shown(activity);
        // ImageIO decodes the same image on the JVM, and matching top-left pixels show the bitmap
        // came from the right bytes.
        int expected = ImageIO.read(new URL(backend.baseUrl() + "img/photo/district-map.png")).getRGB(0, 0);
        assertEquals(expected, bitmap.getPixel(0, 0));

        chooseFromMenu(activity, R.id.menu_download);

        File file = new File(downloads, "district-map.png");
        // 0x89 followed by "PNG" is the start of the PNG file signature, so the download was saved
        // as PNG.
        assertEquals((byte) 0x89, head(file)[0]);
        assertEquals("PNG", new String(head(file), 1, 3));
        assertEquals(activity.getString(R.string.globalimg_downsuccess), ShadowToast.getTextOfLatestToast());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertTrue(shadowOf(posted.get(0).contentIntent).isActivity());
        // The notification opens the saved file through the app's FileProvider under a download
        // path, typed image/png from the .png name.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/png", open.getType());
        assertEquals("content://" + app.getPackageName() + ".provider/download/district-map.png", open.getData().toString());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProviderAndOtherNamesAreJpeg() throws Exception {
        ActivityGlobalImage activity = open("district-map.jpg");
        chooseFromMenu(activity, R.id.menu_share);

        byte[] head = head(new File(downloads, "district-map.jpg"));
        // FF D8 is the JPEG start marker: a .jpg name makes the file be saved as JPEG.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        // Share wraps ACTION_SEND in a chooser, and the read grant lets the receiving app open the
        // content URI.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + app.getPackageName() + ".provider/download/district-map.jpg", uri.toString());
    }

    @Test
    public void withoutAFilenameNothingLoads() throws Exception {
        ActivityGlobalImage activity = open(null);
        // Nothing is expected to happen, so there is no event to wait for; about a second of
        // idling the main looper and sleeping gives background work time to show up.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertNull(shown(activity));
        // Without a file name the menu button gets no listener, so download and share can't be
        // reached.
        assertFalse(activity.findViewById(R.id.topbar_btnright).hasOnClickListeners());
    }
}
