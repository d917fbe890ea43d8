/*
 * Logs each ad stats event as one info line under the AdStats tag. The fields appear as name=value
 * pairs joined by spaces, in a fixed order.
 */
package clean;

import android.util.Log;

/** Writes ad stats events to the Android log. */
public class AdStatsLogger {
    public static final String TAG = "AdStats";

    public static void logAdEvent(String feature, String platform, String event, String page, String adId,
                                  String adType, String category, String result, String code, String reason) {
        // String concatenation prints a null argument as the text null, so a null field still
        // yields a full line.
        Log.i(TAG, "feature=" + feature + " platform=" + platform + " event=" + event + " page=" + page
                + " adId=" + adId + " adType=" + adType + " category=" + category + " result=" + result
                + " code=" + code + " reason=" + reason);
    }
}
