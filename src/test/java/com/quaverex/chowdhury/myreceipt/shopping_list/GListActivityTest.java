/*
 * Drives the shopping lists screen under Robolectric. It creates lists through the name field and
 * create button, checks the started details screen and the saved entry, and adds an item in a
 * details screen to see the count after resume. It then opens a row, waits for the popular names,
 * deletes a list through the long-press dialog and leaves through the home button. Main-looper
 * time moves only when idle is called, so posted work runs at those points and nowhere else.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.GListActivity;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.GListDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopping lists screen, as the main screen's menu starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GListActivityTest {

    /**
     * Robolectric's application context; the GListSharedPrefUtil built on it reads the same
     * preferences the screen writes, which the storage assertions rely on.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Built and taken through create, start and resume as the test instance is made, so the test
     * begins with the screen already in front.
     */
    private final ActivityController<GListActivity> lists = Robolectric.buildActivity(GListActivity.class).setup();

    /**
     * Runs the main-looper tasks that fall due within ms of simulated time; the shadowed looper
     * does not run posted work by itself.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Types the name, taps create and lets one second of looper time pass. Returns the next
     * activity the screen started, or null when it started none, as happens for a blank name.
     */
    private Intent create(String name) {
        ((EditText) lists.get().findViewById(R.id.etListName)).setText(name);
        lists.get().findViewById(R.id.btCreateList).performClick();
        idle(1000);
        return shadowOf(lists.get()).getNextStartedActivity();
    }

    /**
     * Collects each adapter item's toString text, for example "Weekly (0 items)".
     */
    private List<String> rows() {
        ListView listView = lists.get().findViewById(R.id.lvLists);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getCount(); i++) {
            rows.add(listView.getItemAtPosition(i).toString());
        }
        return rows;
    }

    @Test
    public void makesOpensCountsAndDeletesLists() throws Exception {
        GListSharedPrefUtil prefs = new GListSharedPrefUtil(ctx);
        assertEquals("Shopping lists", lists.get().getSupportActionBar().getTitle());
        // A single space counts as no name: nothing is started, a toast appears and no list is
        // saved.
        assertNull(create(" "));
        assertEquals("Please enter a name for the list.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.retrieveAllKeys().size());

        // Weekly's key is kept to compare with the intent that a row tap sends later.
        String weekly = create("Weekly").getStringExtra("listNameKey");
        Intent party = create("Party");
        assertEquals(GListDetailsActivity.class.getName(), party.getComponent().getClassName());
        assertEquals("Party", prefs.retrieveList(party.getStringExtra("listNameKey")).getListName());

        // An item added in a list shows in its count when the lists screen is back in front.
        lists.pause();
        // The details screen is built from the very intent the lists screen sent, so it opens the
        // Party list.
        GListDetailsActivity details = Robolectric.buildActivity(GListDetailsActivity.class, party).setup().get();
        ((EditText) details.findViewById(R.id.autoTvSuggestion)).setText("Cake");
        ((EditText) details.findViewById(R.id.etQuantity)).setText("2");
        details.findViewById(R.id.fabAdd).performClick();
        // Runs the work posted by the add tap before the lists screen resumes and reloads its
        // rows.
        idle(0);
        lists.resume();
        // Newest list first: Party was created after Weekly, and its count went from 0 to 1.
        assertEquals(Arrays.asList("Party (1 items)", "Weekly (0 items)"), rows());

        // Position 1 is Weekly, given the order checked just above.
        shadowOf((ListView) lists.get().findViewById(R.id.lvLists)).performItemClick(1);
        assertEquals(weekly, shadowOf(lists.get()).getNextStartedActivity().getStringExtra("listNameKey"));

        // The Popular tab's names: the built-in ones and those in use, merged on a thread.
        for (int i = 0; i < 100 && (prefs.retrievePopularList() == null || !prefs.retrievePopularList().contains("Cake")); i++) {
            // The merge runs off the main thread, so the loop polls on the real clock, at most 100
            // rounds of 20 ms.
            Thread.sleep(20);
        }
        // Milk was never added in this test, so it can only come from the built-in names.
        assertTrue(prefs.retrievePopularList().containsAll(Arrays.asList("Cake", "Milk")));

        ListView listView = lists.get().findViewById(R.id.lvLists);
        // Calls the long-click listener directly for position 0, which is Party, passing no row
        // view.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion posted by the positive button run before the rows are read.
        idle(0);
        assertEquals(Arrays.asList("Weekly (0 items)"), rows());
        assertNull(prefs.retrieveList(party.getStringExtra("listNameKey")));

        // The home (up) item finishes the screen.
        shadowOf(lists.get()).clickMenuItem(android.R.id.home);
        assertTrue(lists.get().isFinishing());
    }
}
