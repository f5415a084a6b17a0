/*
 * Static helpers around one shared Gson and the current window: parse JSON into a class, read the
 * platform's status-bar height, and style the status bar.
 */
package commonlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;

/**
 * JSON and screen helpers the screens share.
 */
public final class CommonUtils {
    private static final Gson GSON = new Gson();

    private CommonUtils() {
    }

    public static <T> T parseJson(String json, Class<T> type) {
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return GSON.fromJson(json, type);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimen, and the height then falls
        // back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Draws the content under a transparent status bar with dark icons; a screen's statusBar view
     * takes the bar's height.
     */
    public static void applyStatusBarStyle(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
