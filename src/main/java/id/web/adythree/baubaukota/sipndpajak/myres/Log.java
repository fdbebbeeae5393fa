/*
 * Mirrors android.util.Log's i, e, d, v and w, forwarding only when LOG is true. LOG is a false
 * compile-time constant, so every call does nothing. Classes in this package that name Log without
 * an import use this class.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

@SuppressWarnings({"ALL", "unused"})
public class Log {

  final static boolean LOG = false;

  public static void i(String tag, String msg) {
    if (LOG) android.util.Log.i(tag, msg);
  }

  public static void e(String tag, String msg) {
    if (LOG) android.util.Log.e(tag, msg);
  }

  public static void d(String tag, String msg) {
    if (LOG) android.util.Log.d(tag, msg);
  }

  public static void v(String tag, String msg) {
    if (LOG) android.util.Log.v(tag, msg);
  }

  public static void w(String tag, String msg) {
    if (LOG) android.util.Log.w(tag, msg);
  }


}
