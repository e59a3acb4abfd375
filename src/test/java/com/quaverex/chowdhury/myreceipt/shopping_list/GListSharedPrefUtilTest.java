/*
 * Saves two lists through GListSharedPrefUtil and reads one item back field by field. It then
 * builds the popular names, which arrive only after a write on another thread. Finally it checks
 * that listing keys yields just the two lists, in newest-first order, and that removing one leaves
 * the other.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list;

import android.content.Context;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The store of the shopping lists: one JSON entry per list, plus the popular names.
 */
@RunWith(RobolectricTestRunner.class)
public class GListSharedPrefUtilTest {

    @Test
    public void savesReadsRemovesListsAndMergesPopularNames() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        GListSharedPrefUtil prefs = new GListSharedPrefUtil(ctx);
        // Weekly and Party get the second arguments 100 and 200, which decide their order after
        // sorting below.
        GListModel weekly = new GListModel("Weekly", 100);
        // Milk is a built-in popular name and Oat drink is not; Oat drink is used in both lists,
        // which tests that names are merged without duplicates.
        weekly.getItems().add(new ListItemModel(weekly.getListNameKey(), "Weekly", "Milk", "Dairy", true, 2, -1, 199));
        weekly.getItems().add(new ListItemModel(weekly.getListNameKey(), "Weekly", "Oat drink", "custom_category", false, 1, -1, 0));
        GListModel party = new GListModel("Party", 200);
        party.getItems().add(new ListItemModel(party.getListNameKey(), "Party", "Oat drink", "custom_category", false, 3, -1, 0));
        prefs.saveList(weekly);
        prefs.saveList(party);

        ListItemModel milk = prefs.retrieveItemsList(weekly.getListNameKey()).get(0);
        // The getters are joined into one string, so a single assertion covers every field that
        // must survive the save.
        assertEquals("Weekly Milk Dairy true 2 199", milk.getListName() + " " + milk.getItemName() + " "
                + milk.getItemCategory() + " " + milk.getPurchased() + " " + milk.getQuantity() + " " + milk.getPrice());

        // Built-in names and the names in use, each once.
        prefs.savePopularList();
        // Polls up to 100 times at 20 ms, because retrievePopularList gives null until the write
        // finishes.
        for (int i = 0; i < 100 && prefs.retrievePopularList() == null; i++) {
            Thread.sleep(20);
        }
        List<String> popular = prefs.retrievePopularList();
        // Worked count: the built-in array plus only Oat drink. Milk is already built in, and Oat
        // drink, though used twice, is counted once.
        assertEquals(ctx.getResources().getStringArray(R.array.popular_list).length + 1, popular.size());
        assertEquals(1, Collections.frequency(popular, "Oat drink"));
        assertEquals(1, Collections.frequency(popular, "Milk"));

        // The popular entry is not taken for a list; newest list first.
        List<GListModel> all = prefs.retrieveAllKeys();
        // Sorted with GListModel's own ordering first, so the check does not depend on the order
        // in which retrieveAllKeys returns entries.
        Collections.sort(all);
        List<String> names = new ArrayList<>();
        for (GListModel list : all) {
            names.add(list.getListName());
        }
        assertEquals(Arrays.asList("Party", "Weekly"), names);

        prefs.removeList(party.getListNameKey());
        assertNull(prefs.retrieveList(party.getListNameKey()));
        // Only Weekly remains, and the popular entry is still not counted as a list.
        assertEquals(1, prefs.retrieveAllKeys().size());
    }
}
