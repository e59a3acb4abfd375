/*
 * Draws the launcher activity's window into a PNG, so the main screen can be looked at without a
 * device. setup takes the activity to resumed, and its decor view is drawn into a bitmap of the
 * window's size. The bitmap is then written as PNG to target/main-screen.png, and that file's
 * absolute path is printed.
 */
package com.quaverex.chowdhury.myreceipt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quaverex.chowdhury.myreceipt.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (see README): runs the launcher activity under Robolectric and draws its window into
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // setup runs create, start and resume, so the window is laid out and has a non-zero size.
        View window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen drawn to " + png);
    }
}
