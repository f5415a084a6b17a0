/*
 * Starts MainActivity on a 360x740 dp screen with native graphics and idles it for about three
 * seconds. It then prints every visible, non-empty text in its view tree and draws the decor view
 * into target/main-screen.png. Nothing is asserted; the printed texts and the image are the
 * output.
 */
package com.example.businessvideotwo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.businessvideotwo.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Runs the app's launcher, MainActivity, against the replacement API server: prints the texts the
 * first screen shows and saves it as target/main-screen.png (see the README).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Launch extends AppTest {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 150 rounds of idling, each followed by a 20 ms sleep, give the server's replies about
        // three seconds to arrive and be applied.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("The first screen shows:");
        print(root);
        // The bitmap has the decor view's laid-out size in pixels, and the PNG is written at
        // quality 100.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden branches are
        // skipped. Texts print in depth-first order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
