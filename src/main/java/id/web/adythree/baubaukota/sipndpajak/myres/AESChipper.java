/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. It turns any text secret
 * into a 16-character key and sends a fresh random IV along with each ciphertext. encrypt derives
 * the key, encrypts, and joins the Base64 ciphertext and the Base64 IV with a colon. It then
 * Base64-encodes that joined string again, swapping in - and _ and dropping padding. decrypt
 * undoes these steps in reverse, using the same key derivation, so both sides must be given the
 * same secret.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class AESChipper {
    private final static String CIPHER_NAME = "AES/CBC/PKCS5PADDING";
    private final static int CIPHER_KEY_LEN = 16;

    /**
     * Maps + to -, / to _ and removes every =, so the result holds only letters, digits, - and _.
     */
    private static String safe_b64encode(final String data) {
        byte[] newdata = Base64.encode(data.getBytes(), Base64.NO_WRAP);
        return StringUtils.replaceEach(new String(newdata), new String[]{"+", "/", "="}, new String[]{"-", "_", ""});
    }

    private static String safe_b64decode(final String data) {
        String newdata = StringUtils.replaceEach(data, new String[]{"-", "_"}, new String[]{"+", "/"});
        // Restores the padding removed on encode: a length of 10 gives mod4 = 2 and appends "==",
        // and a length of 11 appends one "=".
        int mod4 = newdata.length() % 4;
        if (mod4 > 0) {
            newdata += "====".substring(mod4);
        }

        byte[] decoded = Base64.decode(newdata.getBytes(), Base64.DEFAULT);
        return new String(decoded);
    }

    /**
     * Keeps the characters at even indexes, so "abcdef" gives "ace"; an empty secret gives an
     * empty key, which the callers then pad.
     */
    private static String safe_key(String string) {
        int lenstr = string.length();
        String val = "";
        for (int i = 0; i < lenstr; i += 2) {
            val += string.substring(i, i + 1);
        }
        return val;
    }

    private static String safe_iv(String string) {
        int lenstr = string.length();
        String val = "";
        for (int i = 1; i < lenstr; i += 2) {
            val += string.substring(i, i + 1);
        }
        return val;
    }

    public static String encrypt(String encryptkey, String data) {
        try {
            String key = safe_key(encryptkey);

            // Forces the key to exactly 16 characters: "ace" gets thirteen '0's appended, and a
            // longer key keeps its first 16. Secrets whose first 16 even-indexed characters agree
            // therefore produce the same key.
            if (key.length() < AESChipper.CIPHER_KEY_LEN) {
                int numPad = AESChipper.CIPHER_KEY_LEN - key.length();

                for (int i = 0; i < numPad; i++) {
                    key += "0";//0 pad to len 16 bytes
                }

            } else if (key.length() > AESChipper.CIPHER_KEY_LEN) {
                key = key.substring(0, AESChipper.CIPHER_KEY_LEN); //truncate to 16 bytes
            }

            Cipher cipher = Cipher.getInstance(AESChipper.CIPHER_NAME);

            // The AES block size is 16, so every call draws a new 16-byte IV and two encryptions
            // of the same text differ.
            byte[] iv = new byte[cipher.getBlockSize()];
            new SecureRandom().nextBytes(iv);

            IvParameterSpec initVector = new IvParameterSpec(iv);
            // ISO-8859-1 encodes one byte per character, so the 16 characters become a 16-byte
            // AES-128 key.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "AES");

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, initVector);

            byte[] encryptedData = cipher.doFinal(data.getBytes());

            //str Encoded base64
            String base64_EncryptedData = Base64.encodeToString(encryptedData, Base64.DEFAULT);
            String base64_IV = Base64.encodeToString(iv, Base64.DEFAULT);
            // ':' is not in the Base64 alphabet, so decrypt can split on it to separate the
            // ciphertext from the IV unambiguously.
            String result = base64_EncryptedData + ":" + base64_IV;

            result = safe_b64encode(result);

            return result.trim();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    public static String decrypt(String encryptkey, String data) {

        try {
            // Must derive the key exactly as encrypt does, or doFinal fails during unpadding and
            // the method returns "".
            String key = safe_key(encryptkey);

            if (key.length() < AESChipper.CIPHER_KEY_LEN) {
                int numPad = AESChipper.CIPHER_KEY_LEN - key.length();
                for (int i = 0; i < numPad; i++) {
                    key += "0"; //0 pad to len 16 bytes
                }
            } else if (key.length() > AESChipper.CIPHER_KEY_LEN) {
                key = key.substring(0, AESChipper.CIPHER_KEY_LEN); //truncate to 16 bytes
            }

            // Input with no colon leaves parts with one element, so parts[1] throws and the catch
            // returns "".
            String[] parts = safe_b64decode(data).split(":");

            IvParameterSpec iv = new IvParameterSpec(Base64.decode(parts[1], Base64.DEFAULT));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "AES");

            Cipher cipher = Cipher.getInstance(AESChipper.CIPHER_NAME);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] decodedEncryptedData = Base64.decode(parts[0], Base64.DEFAULT);
            byte[] original = cipher.doFinal(decodedEncryptedData);

            return new String(original);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }
}
