/*
 * Inflates every generated view binding found in the compiled databinding package, calling each
 * one's static inflate(LayoutInflater) by reflection under the app theme. A layout that fails to
 * inflate fails the test, named by its class file.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Objects;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // The package is listed as a directory on the test classpath, so this scan needs the
        // classes as separate files, not packed in a jar.
        File dir = new File(Objects.requireNonNull(getClass().getResource("/id/web/adythree/baubaukota/sipndpajak/databinding")).toURI());
        int inflated = 0;
        for (String name : Objects.requireNonNull(dir.list())) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("id.web.adythree.baubaukota.sipndpajak.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
            assertNotNull(name, binding.getRoot());
            inflated++;
        }
        // The lower bound catches a scan that found few or no classes, which would otherwise pass
        // with nothing checked.
        assertTrue(inflated >= 41);
    }
}
