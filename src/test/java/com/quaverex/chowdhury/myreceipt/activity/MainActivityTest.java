/*
 * Checks that the package's launch intent names MainActivity. Started with that intent, each
 * listed view of the activity must be on screen and the toolbar must show the app title.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsWithAllItsViewsBound() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails before any activity is built if the manifest's launcher is some other activity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View[] views = {main.mToolbar, main.mAdView, main.headerImage, main.fabCamera, main.btSaveReceipt,
                main.etDate, main.etSpent, main.etAmount, main.bmb};
        for (View view : views) {
            // isShown also needs the view to be attached and every ancestor to be visible, so a
            // hidden container fails this too.
            assertTrue(view.isShown());
        }
        // The toolbar is the action bar: it carries the app's title.
        assertEquals("MyReceipt", main.mToolbar.getTitle().toString());
    }
}
