package id.web.adythree.baubaukota.sipndpajak.myres;

@SuppressWarnings({"ALL", "unused"})
public class Log {

  // Set to true to send output to android.util.Log.
  final static boolean LOG = false;

  public static void i(String string1, String string2) {
    if (LOG) android.util.Log.i(string1, string2);
  }

  public static void e(String string1, String string2) {
    if (LOG) android.util.Log.e(string1, string2);
  }

  public static void d(String string1, String string2) {
    if (LOG) android.util.Log.d(string1, string2);
  }

  public static void v(String string1, String string2) {
    if (LOG) android.util.Log.v(string1, string2);
  }

  public static void w(String string1, String string2) {
    if (LOG) android.util.Log.w(string1, string2);
  }


}
