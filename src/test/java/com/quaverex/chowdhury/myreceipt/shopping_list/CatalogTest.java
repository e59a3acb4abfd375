/*
 * Checks the shopping-list catalog screen, opened the way GListDetailsActivity opens it. The tests
 * add items and raise, lower or remove their quantities on the Popular and Category tabs, and
 * check that Up saves the result. openCatalog saves a list with two items through
 * GListSharedPrefUtil and runs GListActivity so it stores the popular names. It then opens the
 * details screen, taps its category icon and builds CatalogActivity from the intent that tap
 * starts. Tests change counts through tap, which checks the count shown after every tap, and read
 * the saved items back with stored.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.CatalogActivity;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.GListActivity;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.GListDetailsActivity;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;
import com.quaverex.chowdhury.myreceipt.ui.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The catalog as GListDetailsActivity opens it from its category icon, for a saved list that holds
 * Milk x2 (Dairy) and the typed name "Oat drink" x1, after the lists screen stored the popular names.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /**
     * One application context serves the preferences helper and every intent.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private GListSharedPrefUtil prefs;
    /**
     * Identifies the saved list: it goes to the details screen as "listNameKey", and stored reads
     * the list back by it.
     */
    private String key;
    private ActivityController<GListDetailsActivity> details;
    private CatalogActivity catalog;

    @Before
    public void openCatalog() throws Exception {
        prefs = new GListSharedPrefUtil(ctx);
        GListModel list = new GListModel("Weekly", System.currentTimeMillis());
        key = list.getListNameKey();
        list.getItems().add(new ListItemModel(key, "Weekly", "Milk", "Dairy", false, 2, -1, 0));
        list.getItems().add(new ListItemModel(key, "Weekly", "Oat drink", "custom_category", false, 1, -1, 0));
        prefs.saveList(list);
        // The lists screen merges the names in use into the popular list on a thread.
        Robolectric.buildActivity(GListActivity.class).setup();
        for (int i = 0; i < 100 && prefs.retrievePopularList() == null; i++) {
            Thread.sleep(50);
        }

        details = Robolectric.buildActivity(GListDetailsActivity.class,
                new Intent(ctx, GListDetailsActivity.class).putExtra("listNameKey", key)).setup();
        details.get().findViewById(R.id.ivCategory).performClick();
        idle();
        Intent intent = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the details screen mirrors the catalog covering it, so a later
        // restart can bring it back as Up does.
        details.pause().stop();
        catalog = Robolectric.buildActivity(CatalogActivity.class, intent).setup().get();
        // Lets the catalog's posted setup work run before the tests read its rows.
        idle();
    }

    @Test
    public void popularTabAddsRaisesLowersAndTakesOut() {
        // The typed name reached the popular list through the merge done by GListActivity.
        assertTrue(prefs.retrievePopularList().contains("Oat drink"));
        View milk = popularRow("Milk");
        // Names already in the list open selected, showing their saved quantity.
        assertTrue(milk.isSelected());
        assertEquals("2", count(milk));
        assertTrue(popularRow("Oat drink").isSelected());
        assertFalse(popularRow("Bread").isSelected());
        // A row bound after another row's view type was asked, as prefetch does, keeps its own count.
        RecyclerView rv = catalog.findViewById(R.id.rvPopular);
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, R.layout.item_color_child_category_selection_row);
        // Asking another row's view type between create and bind must not leak into the bind, so
        // the Milk row still shows its own count of 2.
        rv.getAdapter().getItemViewType(prefs.retrievePopularList().indexOf("Oat drink"));
        rv.getAdapter().bindViewHolder(holder, prefs.retrievePopularList().indexOf("Milk"));
        assertEquals("2", count(holder.itemView));

        // Each add raises the count by one and each remove lowers it; a row that reaches 0 leaves
        // the list.
        tap(popularRow("Bread"), R.id.ivAdd, "1");
        tap(popularRow("Bread"), R.id.ivAdd, "2");
        tap(popularRow("Bread"), R.id.ivAdd, "3");
        tap(popularRow("Eggs"), R.id.ivAdd, "1");
        tap(popularRow("Eggs"), R.id.ivRemove, "0");
        tap(popularRow("Milk"), R.id.ivRemove, "1");
        tap(popularRow("Oat drink"), R.id.ivRemove, "0");

        up();
        // Milk went from 2 to 1 and Bread ended at 3. Oat drink reached 0 and Eggs was added then
        // removed, so neither is stored, and new names follow the existing ones.
        assertEquals("{Milk=1, Bread=3}", stored().toString());
    }

    @Test
    public void categoryTabOpensHeadingAddsAndGoesBack() {
        RecyclerView rv = catalog.findViewById(R.id.rvAnim);
        assertEquals("Select items", catalog.getSupportActionBar().getTitle());
        // The Category tab starts with five heading rows, and the title says "Select items".
        assertEquals(5, rv.getAdapter().getItemCount());

        // Tapping a heading replaces the rows with its items and puts the heading in the title.
        rowByName(rv, "Dairy").findViewById(R.id.tvItem).performClick();
        idle();
        assertEquals("Dairy", catalog.getSupportActionBar().getTitle());
        View milk = rowByName(rv, "Milk");
        assertTrue(milk.isSelected());
        assertEquals("2", count(milk));
        assertFalse(rowByName(rv, "Cheese").isSelected());
        tap(rowByName(rv, "Cheese"), R.id.ivAdd, "1");
        tap(rowByName(rv, "Cheese"), R.id.ivAdd, "2");
        tap(rowByName(rv, "Cheese"), R.id.ivRemove, "1");
        tap(rowByName(rv, "Milk"), R.id.ivAdd, "3");
        tap(rowByName(rv, "Yogurt"), R.id.ivAdd, "1");
        tap(rowByName(rv, "Yogurt"), R.id.ivRemove, "0");

        catalog.findViewById(R.id.ivBack).performClick();
        idle();
        assertEquals("Select items", catalog.getSupportActionBar().getTitle());
        assertEquals(5, rv.getAdapter().getItemCount());
        // Back restores the headings; heading rows hide the add button.
        assertEquals(View.GONE, rowByName(rv, "Fruits").findViewById(R.id.ivAdd).getVisibility());

        up();
        // Cheese ended at 1 and Milk at 3. Yogurt went back to 0, so it is not stored.
        assertEquals("{Milk=3, Oat drink=1, Cheese=1}", stored().toString());
    }

    @Test
    public void upSavesBothTabsAndTheDetailsScreenShowsThemOnReturn() {
        tap(popularRow("Bread"), R.id.ivAdd, "1");
        tap(popularRow("Eggs"), R.id.ivAdd, "1");
        RecyclerView rv = catalog.findViewById(R.id.rvAnim);
        rowByName(rv, "Fruits").findViewById(R.id.tvItem).performClick();
        idle();
        tap(rowByName(rv, "Oranges"), R.id.ivAdd, "1");
        tap(rowByName(rv, "Oranges"), R.id.ivAdd, "2");
        tap(rowByName(rv, "Oranges"), R.id.ivAdd, "3");
        tap(popularRow("Eggs"), R.id.ivRemove, "0");

        up();
        assertTrue(catalog.isFinishing());
        // Bringing the details screen back to resumed makes it show what the catalog saved.
        details.restart().start().resume();
        idle();
        RecyclerView rvItems = details.get().findViewById(R.id.rvListItems);
        Map<String, String> shown = new LinkedHashMap<>();
        for (int i = 0; i < rvItems.getChildCount(); i++) {
            View row = rvItems.getChildAt(i);
            shown.put(((TextView) row.findViewById(R.id.tvItem)).getText().toString(), count(row));
        }
        // Eggs ended at 0 on the Popular tab, so only Bread and the three Oranges join the two
        // original items.
        assertEquals("{Milk=2, Oat drink=1, Bread=1, Oranges=3}", shown.toString());
    }

    @Test
    public void minusAtZeroDoesNothing() {
        // Remove at 0 leaves the count at 0 and neither selects the row nor stores it.
        tap(popularRow("Bread"), R.id.ivRemove, "0");
        RecyclerView rv = catalog.findViewById(R.id.rvAnim);
        rowByName(rv, "Bakery").findViewById(R.id.tvItem).performClick();
        idle();
        tap(rowByName(rv, "Bagels"), R.id.ivRemove, "0");
        assertFalse(rowByName(rv, "Bagels").isSelected());

        up();
        assertEquals("{Milk=2, Oat drink=1}", stored().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabStripShowsTheTappedPageAndFollowsASwipe() {
        SlidingTabLayout tabs = catalog.findViewById(R.id.tabs);
        ViewPager pager = catalog.findViewById(R.id.pager);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Popular", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Category", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        // Equal widths show the catalog turns on even distribution.
        assertEquals(tabs.getChildAt(0).getWidth(), tabs.getChildAt(1).getWidth());

        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertTrue(tabs.getChildAt(1).isSelected());
        // The indicator under the selected tab is drawn in the colorizer's colour.
        Bitmap bitmap = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.draw(new Canvas(bitmap));
        // Of two equal tabs, the second spans from half to full width, so the bottom pixel at
        // three quarters lies under the indicator. The pixel at one quarter, under the unselected
        // tab, shows colorPrimary.
        int indicator = ContextCompat.getColor(catalog, R.color.tab_indicator);
        int y = tabs.getHeight() - 1;
        assertEquals(indicator, bitmap.getPixel(tabs.getWidth() * 3 / 4, y));
        assertEquals(ContextCompat.getColor(catalog, R.color.colorPrimary), bitmap.getPixel(tabs.getWidth() / 4, y));

        // Setting the page directly stands in for a swipe; the pager's listener moves the
        // selection.
        pager.setCurrentItem(0);
        idle();
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View popularRow(String name) {
        RecyclerView rv = catalog.findViewById(R.id.rvPopular);
        // A popular row's adapter position is its index in the stored popular list; scrolling to
        // it lays it out, so its view holder exists.
        int position = prefs.retrievePopularList().indexOf(name);
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only laid-out children are searched, and an AssertionError is thrown when no row has that
     * name.
     */
    private static View rowByName(ViewGroup rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvItem)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String count(View row) {
        return ((TextView) row.findViewById(R.id.tvCount)).getText().toString();
    }

    private static void tap(View row, int button, String expectedCount) {
        row.findViewById(button).performClick();
        idle();
        assertEquals(expectedCount, count(row));
    }

    /**
     * The home item is Up, which saves the catalog's counts and finishes it.
     */
    private void up() {
        shadowOf(catalog).clickMenuItem(android.R.id.home);
        idle();
    }

    private Map<String, Integer> stored() {
        // A LinkedHashMap keeps the stored order, so the toString comparisons check order as well;
        // a repeated name would keep only its last quantity.
        Map<String, Integer> items = new LinkedHashMap<>();
        for (ListItemModel item : prefs.retrieveList(key).getItems()) {
            items.put(item.getItemName(), item.getQuantity());
        }
        return items;
    }
}
