package com.ixririx.oldgames;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, and saves the start screen as a PNG. Run it
 * with `mvn -B test -Dtest=StartApp`; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // visible() attaches the window, so the decor view is laid out with a non-zero size for
        // the bitmap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs work still queued on the main looper before drawing.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen: " + png.getAbsolutePath());
    }
}
