/*
 * Reads one key at a time from a properties file in the app's files directory, loading the whole
 * file on every call. getInt and getFloat parse getString's text, so any failure ends in the
 * caller's default.
 */
package clean;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Reads the remote config's .prop files, which land in the app's files directory. */
public class PropConfigUtils {

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), fileName))) {
            props.load(in);
        } catch (IOException e) {
            // A missing or unreadable file gives the default, just as a missing key does.
            return defaultValue;
        }
        return props.getProperty(key, defaultValue);
    }

    public static int getInt(Context context, String fileName, String key, int defaultValue) {
        try {
            // An absent key comes back as empty text, which fails to parse and so gives the
            // default. Trim drops the trailing whitespace that Properties keeps in a value.
            return Integer.parseInt(getString(context, fileName, key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float getFloat(Context context, String fileName, String key, float defaultValue) {
        try {
            return Float.parseFloat(getString(context, fileName, key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
