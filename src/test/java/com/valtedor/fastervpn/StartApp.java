/*
 * Runs the app through the same Host as the screen tests, so each tap and swipe settles as it does
 * there. It does this without ScreenTest's reset or launchAgreed, so AGREE is not set in advance
 * and the run begins on onboarding unless the taps pass it.
 */
package com.valtedor.fastervpn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Not a test: the app's start under Robolectric, its Android host here. It launches the app as
 * Android's launcher would, taps what the system property taps names (ids or texts, or swipe,
 * comma-separated), then prints the texts of the screen on top and writes its picture to
 * target/screen.png. Run: mvn -q test -Dtest=StartApp [-Dtaps=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Host host = Host.launch();
        // With no taps property, the split gives one empty string, which is skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.equals("swipe")) host.swipe();
            else if (!tap.isEmpty()) host.tap(tap);
        }
        System.out.println("Screen: " + host.top().getClass().getSimpleName());
        for (String text : host.texts()) System.out.println("  " + text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets animations end
        View root = host.top().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode set above is
        // what lets draw render real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
