/*
 * Drives ActivityGlobalWebViewOnly and the other ApiServicesGlobal calls against the stub backend
 * that AppTest starts. The page test opens the screen with postdata, waits for the HTML the shadow
 * WebView received, checks that the posted fields came back in it, then checks a refresh loads it
 * again. The API test logs in and calls webviewjson, webviewupimg and pincheck synchronously with
 * execute(). The upload changes the row that the next webviewjson returns, so those calls must
 * stay in this order.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPincekResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalWebviewUpimgResponseJson;
import id.web.adythree.baubaukota.sipndpajak.myres.ApiServicesGlobal;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalWebViewOnly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The plain page screen and the other ApiServicesGlobal calls against the stub backend. */
public class ApiCallsTest extends AppTest {

    @Test
    public void plainPagePostsItsDataAndShowsTheReply() {
        app.setPref_global("deviceid", "kiosk-lobby-01");
        // postdata is the form body sent to the page url; the asserts below expect each of its
        // fields back in a cell of the receipt.
        ActivityGlobalWebViewOnly a = start(ActivityGlobalWebViewOnly.class, intent(ActivityGlobalWebViewOnly.class)
                .putExtra("url", backend.baseUrl() + "page/receipt").putExtra("title", "Receipt").putExtra("subtitle", "Report #1")
                .putExtra("postdata", "no=1&subject=Stall&place=-5.47,122.61"));
        waitFor("the receipt shown", () -> WebPageTest.html(a) != null);
        String html = WebPageTest.html(a);
        assertTrue(html.contains("<td id=\"posted_subject\">Stall</td>") && html.contains("<td id=\"posted_place\">-5.47,122.61</td>"));
        // The page must be loaded with its own url as base, not with the backend root.
        assertEquals(backend.baseUrl() + "page/receipt", WebPageTest.web(a).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("Report #1", ((TextView) a.findViewById(R.id.topbar_subtitle)).getText().toString());

        // The earlier load record is kept so that the wait below ends only on a new
        // loadDataWithBaseURL, not on the old one.
        ShadowWebView.LoadDataWithBaseURL first = WebPageTest.web(a).getLastLoadDataWithBaseURL();
        a.onRefresh();
        waitFor("the receipt loaded again", () -> WebPageTest.web(a).getLastLoadDataWithBaseURL() != first);
        assertTrue(WebPageTest.html(a).contains("<td id=\"posted_no\">1</td>"));
    }

    @Test
    public void webviewJsonUploadAndPinCheckAnswerAndParse() throws Exception {
        app.setPref_global("deviceid", "phone-ani-01");
        WebPageTest.login(this);
        ApiServicesGlobal api = app.getServiceGson(ApiServicesGlobal.class);
        String base = backend.baseUrl();
        String row = "{\"list\":\"taxpayers\",\"id\":\"tp-02\"}";

        // execute() runs the call on the test thread, so no looper wait is needed for these
        // replies.
        JSONObject json = new JSONObject(api.do_globalwebviewjson(base + "webviewjson", row).execute().body().string());
        assertEquals("success", json.getString("status"));
        assertEquals("Blue Lagoon Hotel", json.getString("msg"));
        assertEquals("failed", new JSONObject(api.do_globalwebviewjson(base + "webviewjson", "{\"list\":\"taxpayers\",\"id\":\"tp-99\"}")
                .execute().body().string()).getString("status"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 3x2 PNG is sent because the expected reply names the image's size.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        GlobalWebviewUpimgResponseJson up = api.do_globalwebviewupimg(base + "webviewupimg", row, Base64.getEncoder().encodeToString(png.toByteArray())).execute().body();
        assertEquals("success", up.getStatus());
        assertEquals("Image 3x2 saved as the photo of Blue Lagoon Hotel.", up.getMsg());
        json = new JSONObject(api.do_globalwebviewjson(base + "webviewjson", row).execute().body().string());
        // The upload is expected as up-1, which holds only because AppTest gives each test a fresh
        // backend with no earlier uploads.
        assertEquals(base + "img/up/up-1.png", json.getJSONObject("row").getString("photo"));
        assertEquals("failed", api.do_globalwebviewupimg(base + "webviewupimg", row, "bm90IGFuIGltYWdl").execute().body().getStatus());

        // 1234 is the PIN this backend accepts, and 4321 one it rejects with a fixed message.
        GlobalPincekResponseJson pin = api.get_globalpincheck(base + "pincheck", "1234").execute().body();
        assertEquals("success", pin.getStatus());
        pin = api.get_globalpincheck(base + "pincheck", "4321").execute().body();
        assertEquals("failed", pin.getStatus());
        assertEquals("Wrong PIN.", pin.getMsg());
    }
}
