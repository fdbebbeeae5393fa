package id.web.adythree.baubaukota.sipndpajak;

import android.widget.TextView;

import org.junit.Test;

import id.web.adythree.baubaukota.sipndpajak.view.ActivityLogin;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StartupTest extends AppTest {
    @Test
    public void freshInstallReachesLoginWithTheBackendsTitles() {
        start(ActivitySplash.class, intent(ActivitySplash.class));
        ActivityLogin login = waitForStarted(ActivityLogin.class);

        assertFalse(app.getvalPref_global("appurlmain").isEmpty());
        assertEquals(app.getvalPref_global("appTitlemain"), ((TextView) login.findViewById(R.id.apptitlemain)).getText().toString());
        assertFalse(app.getvalPref_global("appTitlemain").isEmpty());
    }
}
