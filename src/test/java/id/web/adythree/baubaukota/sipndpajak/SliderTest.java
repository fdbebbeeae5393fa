/*
 * Checks the home banner adapter inside a real SliderView hosted in a bare activity. The test
 * builds three FixImage entries pointing at banners on the stub backend and registers a listener
 * that collects tapped items. It then walks each page, comparing the loaded bitmap's first pixel
 * with the same image read by ImageIO and clicking the page.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import id.web.adythree.baubaukota.sipndpajak.adapter.MainHomeSliderAdapter;
import id.web.adythree.baubaukota.sipndpajak.model.FixImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class SliderTest extends AppTest {

    /**
     * Only the title and image URL are filled, and the URL points at the stub's banner files by
     * name.
     */
    private FixImage banner(String name) {
        FixImage image = new FixImage();
        image.setFiximage_title(name);
        image.setFiximage_image(backend.baseUrl() + "img/banner/" + name + ".png");
        return image;
    }

    @Test
    public void onePagePerImageShowingItAndTapsReported() throws Exception {
        List<FixImage> images = new ArrayList<>();
        images.add(banner("tax-week"));
        images.add(banner("pay-online"));
        images.add(banner("new-office"));
        MainHomeSliderAdapter adapter = new MainHomeSliderAdapter(images);
        List<FixImage> tapped = new ArrayList<>();
        // The listener receives the FixImage itself, so the identity checks below can prove that
        // the page's own item is reported.
        adapter.setClickListener(tapped::add);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SliderView slider = new SliderView(host);
        // the banners are 2:1, so the page shows them uncropped
        host.setContentView(slider, new ViewGroup.LayoutParams(320, 160));
        slider.setSliderAdapter(adapter);
        assertEquals(3, adapter.getCount());

        // For each position the page is selected, then the test waits until the image view holds a
        // BitmapDrawable, which only happens once the download has finished. Matching pixel 0,0
        // against the source file shows that page i shows image i.
        for (int i = 0; i < images.size(); i++) {
            slider.setCurrentPagePosition(i);
            ImageView page = slider.findViewById(R.id.iv_auto_image_slider);
            waitFor("page " + i, () -> page.getDrawable() instanceof BitmapDrawable);
            Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
            int expected = ImageIO.read(new URL(images.get(i).getFiximage_image())).getRGB(0, 0);
            assertEquals(expected, shown.getPixel(0, 0));

            // Clicking the slider's first child must append image i, so tapped grows in step with
            // the loop index.
            slider.getChildAt(0).performClick();
            assertSame(images.get(i), tapped.get(i));
        }
    }
}
