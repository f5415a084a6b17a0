/*
 * Reads and writes one private SharedPreferences file by dispatching on the runtime type of the
 * default or the value, so a key must be read with a default of the type it was written as. The
 * instance form keeps only the application context and forwards to getValue. Separately, it finds
 * the first IPv4 address and saves bitmaps as JPEGs, then asks the media scanner to index them.
 */
package common.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The app's stored settings (SharedPreferences), this device's address, and saving images to the
 * gallery.
 */
public final class AppUtils {
    private static final String FILE_NAME = "app_prefs";
    private final Context context;

    public AppUtils(Context context) {
        // Keeping the application context means an instance never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    /** The stored value of key, or defaultValue when it is absent. */
    public Object get(String key, Object defaultValue) {
        return getValue(context, key, defaultValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Reads key as the type of defaultValue; defaultValue when the key is absent. */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // An absent key returns defaultValue itself, null included: with 7 stored as an int, a
        // default of 3 gives 7, and with nothing stored it gives 3.
        if (!sp.contains(key)) return defaultValue;
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // putValue(ctx, k, 1.5d) stores the text 1.5, and a Double default reads it back as that
        // String; a key written as a number makes getString throw ClassCastException.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A null value reaches putString(null), which SharedPreferences treats as removing the
        // key.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    /** Whether position is one of the ranking tabs (0..2: plays, comments, wants). */
    public static boolean isRankingTab(int position) {
        return position >= 0 && position < 3;
    }

    /** This device's IPv4 address on its first active non-loopback interface, or "" when none. */
    public static String getIp(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            // Any failure, including a null interface list given to Collections.list, is printed
            // and ends in the empty string.
            e.printStackTrace();
        }
        return "";
    }

    /** Saves bitmap as a JPEG named fileName in the pictures folder and tells the gallery. */
    public static boolean saveBitmap(Bitmap bitmap, String fileName, Context context) {
        if (bitmap == null) return false;
        // A null folder (external storage unavailable) or one that cannot be made returns false
        // before any file is opened.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) return false;
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Runs only after try-with-resources has closed the stream, so the scanner sees the
        // finished file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
