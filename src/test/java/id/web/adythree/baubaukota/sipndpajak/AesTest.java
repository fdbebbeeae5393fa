/*
 * Checks AESChipper round trips. Encrypting the same text twice gives two different tokens that
 * both decrypt with the key, and a token made earlier still decrypts. Short keys and texts that
 * need more than one Base64 line also work, while a wrong key, a cut token or plain text decrypt
 * to the empty string.
 */
package id.web.adythree.baubaukota.sipndpajak;

import org.junit.Test;

import id.web.adythree.baubaukota.sipndpajak.myres.AESChipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** AESChipper uses android.util.Base64, so it runs under Robolectric. */
public class AesTest extends AppTest {
    private static final String KEY = "3f9a1c7e5b2d8046a1e9c3b75d0f2468";
    /** Made once by AESChipper.encrypt(KEY, "sid=8d41c0;user=ani"): a fixed token keeps the wrong-key case deterministic. */
    private static final String TOKEN = "NWhhUTF1eGU0ZnE2bjBhM0RNUmp4OHhUU3h5Q2hRekpVbW96SXFYSkswMD0KOkNvQUNwOS80Ykhn\n"
            + "QkhZRWpjSkQ5Unc9PQo";

    @Test
    public void aTokenDecryptsWithItsKeyAndTheSameTextGivesOtherTokens() {
        String first = AESChipper.encrypt(KEY, "sid=8d41c0;user=ani");
        String second = AESChipper.encrypt(KEY, "sid=8d41c0;user=ani");
        // Unequal tokens for equal input show that each encryption mixes in something that changes
        // per call; an output that never varied would fail here.
        assertNotEquals(first, second);
        assertEquals("sid=8d41c0;user=ani", AESChipper.decrypt(KEY, first));
        assertEquals("sid=8d41c0;user=ani", AESChipper.decrypt(KEY, second));
        assertEquals("sid=8d41c0;user=ani", AESChipper.decrypt(KEY, TOKEN));
        // a key shorter than 16 usable characters is padded the same way both ways
        assertEquals("pin=123456", AESChipper.decrypt("k3y", AESChipper.encrypt("k3y", "pin=123456")));
        // 32 bytes or more give a token longer than one 76-character Base64 line
        String longer = "sid=8d41c0;user=ani;device=tablet-office-02";
        assertEquals(longer, AESChipper.decrypt(KEY, AESChipper.encrypt(KEY, longer)));
    }

    @Test
    public void anotherKeyOrABrokenTokenGivesEmpty() {
        // decrypt reports every failure as "" rather than throwing, and all three cases rely on
        // that.
        assertEquals("", AESChipper.decrypt("4f9a1c7e5b2d8046a1e9c3b75d0f2468", TOKEN));
        // A token cut to its first 40 characters must not decrypt.
        assertEquals("", AESChipper.decrypt(KEY, TOKEN.substring(0, 40)));
        assertEquals("", AESChipper.decrypt(KEY, "not a token"));
    }
}
