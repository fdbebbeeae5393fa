/*
 * Tests the splash start-up against the stub backend and the device id stored in prefs. The splash
 * helper sets that id and starts ActivitySplash, which asks the backend for the start-up data and
 * then opens login or main, or shows a message with a reload button. The tests vary the device,
 * the main URL given as the sipanda.appurlmain system property, whether the backend is running,
 * and whether the messaging token can be fetched. They then check the next screen, the prefs left
 * behind and the texts shown.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import id.web.adythree.baubaukota.sipndpajak.view.ActivityLogin;
import id.web.adythree.baubaukota.sipndpajak.view.ActivityMain;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartupTest extends AppTest {
    /**
     * A fresh install carries no device id, and the splash screen still reaches login. The main
     * URL and the title it stores must be non-empty, and the title is shown on the login screen.
     */
    @Test
    public void freshInstallReachesLoginWithTheBackendsTitles() {
        start(ActivitySplash.class, intent(ActivitySplash.class));
        ActivityLogin login = waitForStarted(ActivityLogin.class);

        assertFalse(app.getvalPref_global("appurlmain").isEmpty());
        assertEquals(app.getvalPref_global("appTitlemain"), text(login, R.id.apptitlemain));
        assertFalse(app.getvalPref_global("appTitlemain").isEmpty());
    }

    @Test
    public void theDevicesSessionDecidesTheScreenAfterStartUp() throws Exception {
        // budi's session is on this device
        ActivitySplash splash = splash("tablet-office-02");
        // The version text is "v" followed by the package's versionName.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("v" + version, text(splash, R.id.appvertext));
        assertEquals(ActivityMain.class.getName(), nextScreen());
        assertTrue(app.isLoggedIn);
        // A logged-in session stores a 32-character appchi value.
        assertEquals(32, app.getvalPref_global("appchi").length());

        // a device let in without a login keeps what it has stored
        app.setPref_global("sessionid", "kept");
        splash("kiosk-lobby-01");
        assertEquals(ActivityMain.class.getName(), nextScreen());
        assertTrue(app.notLogin);
        assertEquals("kept", app.getvalPref_global("sessionid"));

        // no session: the stored session, password and key are wiped before the login screen
        app.setPref_global("lastpassword", "old-pass");
        splash("phone-new-01");
        assertEquals(ActivityLogin.class.getName(), nextScreen());
        assertFalse(app.isLoggedIn);
        assertEquals("", app.getvalPref_global("sessionid"));
        assertEquals("", app.getvalPref_global("lastpassword"));
        assertEquals("", app.getvalPref_global("appchi"));
    }

    @Test
    public void unknownDeviceOffersItsIdAndTheNamedFallbackServer() {
        // An unregistered device stays on the splash screen, showing its id as a button, the
        // msg_idandroidere message and the reload button.
        ActivitySplash splash = splash("unregistered-device-01");
        TextView idButton = splash.findViewById(R.id.btn_androidid);
        waitFor("the device id button", () -> idButton.getVisibility() == View.VISIBLE);
        assertEquals("unregistered-device-01", idButton.getText().toString());
        assertTrue(text(splash, R.id.layoutsplashText).startsWith(splash.getString(R.string.msg_idandroidere)));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.reloadingBtn).getVisibility());

        // Tapping the id copies it to the clipboard and confirms with a toast.
        idButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("unregistered-device-01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(splash.getString(R.string.msg_copyclip), ShadowToast.getTextOfLatestToast());

        TextView fallback = splash.findViewById(R.id.btn_defurl);
        assertEquals(View.VISIBLE, fallback.getVisibility());
        assertEquals("Use the public server", fallback.getText().toString());
        // The fallback button stores the backend's appsplash URL as appurlmain and continues to
        // login.
        fallback.performClick();
        assertEquals(ActivityLogin.class.getName(), nextScreen());
        assertEquals(backend.baseUrl() + "appsplash", app.getvalPref_global("appurlmain"));
    }

    @Test
    public void badRepliesShowInvalidDataAndReloadStartsAgainFromTheMainUrl() {
        // a main address the backend does not serve (404)
        System.setProperty("sipanda.appurlmain", backend.baseUrl() + "gone/");
        // The 404 leaves appurlmain empty and shows the invalid-data text with reload.
        ActivitySplash splash = splash("phone-new-01");
        View reload = splash.findViewById(R.id.reloadingBtn);
        String invalid = splash.getString(R.string.msg_jsonnotvalid);
        waitFor("the invalid data text", () -> reload.getVisibility() == View.VISIBLE && text(splash, R.id.layoutsplashText).equals(invalid));
        assertEquals("", app.getvalPref_global("appurlmain"));

        // a main address whose start-up page is the home page: a reply without isLoggedIn
        System.setProperty("sipanda.appurlmain", backend.appUrlMain() + "apphome");
        // Reload reads sipanda.appurlmain again, so changing the property between clicks switches
        // the address without restarting the screen.
        reload.performClick();
        waitFor("the invalid data text again", () -> reload.getVisibility() == View.VISIBLE && text(splash, R.id.layoutsplashText).equals(invalid));
        // This address is stored even though its reply lacks isLoggedIn. The reply is still
        // treated as invalid, and no screen is started.
        assertEquals(backend.baseUrl() + "apphome", app.getvalPref_global("appurlmain"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        System.setProperty("sipanda.appurlmain", backend.appUrlMain());
        reload.performClick();
        // With the proper main URL, the same reload button reaches login and stores the appsplash
        // address.
        assertEquals(ActivityLogin.class.getName(), nextScreen());
        assertEquals(backend.baseUrl() + "appsplash", app.getvalPref_global("appurlmain"));
    }

    @Test
    public void unreachableBackendShowsNoResponseAndReload() {
        // With the backend stopped, no reply comes at all, which gives the msg_resnull text
        // instead of the invalid-data one.
        backend.stop();
        ActivitySplash splash = splash("phone-new-01");
        View reload = splash.findViewById(R.id.reloadingBtn);
        String noResponse = splash.getString(R.string.msg_resnull);
        waitFor("the no-response text", () -> reload.getVisibility() == View.VISIBLE && text(splash, R.id.layoutsplashText).equals(noResponse));
    }

    /** The messaging token request fails, as it does offline. */
    @Implements(FirebaseMessaging.class)
    public static class NoToken {
        /**
         * Replaces getToken for tests that list this shadow. It returns a task that has already
         * failed with an IOException.
         */
        @Implementation
        protected Task<String> getToken() {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
    }

    @Test
    @Config(shadows = NoToken.class)
    public void failedTokenRequestShowsReload() {
        ActivitySplash splash = splash("phone-new-01");
        View reload = splash.findViewById(R.id.reloadingBtn);
        String failed = splash.getString(R.string.msg_loadingfcmfail);
        // A failed token request shows msg_loadingfcmfail with reload, and no next screen is
        // started.
        waitFor("the reload button", () -> reload.getVisibility() == View.VISIBLE && text(splash, R.id.layoutsplashText).equals(failed));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * The device id is written to prefs before the activity starts, so the splash screen's first
     * request already uses it.
     */
    private ActivitySplash splash(String deviceid) {
        app.setPref_global("deviceid", deviceid);
        return start(ActivitySplash.class, intent(ActivitySplash.class));
    }
}
