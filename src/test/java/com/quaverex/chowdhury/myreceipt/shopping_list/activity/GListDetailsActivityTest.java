/*
 * Exercises the list items screen under Robolectric, against a Weekly list saved fresh before each
 * test, reading the widgets straight off the activity's fields. Helpers fill the name, quantity
 * and price fields and tap add, scroll rows in before reading them, and reach the swipe callback
 * and the sort sheet. Main-looper time advances only through idle. Most checks compare what the
 * screen shows with what the GListSharedPrefUtil entry under the same key holds; start() rebuilds
 * the screen from storage to show what persists.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.GListSharedPrefUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A list's items screen, started as the lists screen starts it: extra "listNameKey" of a saved list.
 */
@RunWith(RobolectricTestRunner.class)
public class GListDetailsActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private GListSharedPrefUtil prefs;
    private String key;
    private GListDetailsActivity activity;

    @Before
    public void openList() {
        prefs = new GListSharedPrefUtil(ctx);
        GListModel list = new GListModel("Weekly", System.currentTimeMillis());
        key = list.getListNameKey();
        prefs.saveList(list);
        // Opens the screen on the saved key, as the lists screen does.
        activity = start();
    }

    /**
     * Builds a new activity from an intent carrying the key and flushes its posted start-up work.
     * Tests reassign activity to the result to see what was reloaded from storage.
     */
    private GListDetailsActivity start() {
        Intent intent = new Intent(ctx, GListDetailsActivity.class).putExtra("listNameKey", key);
        GListDetailsActivity started = Robolectric.buildActivity(GListDetailsActivity.class, intent).setup().get();
        idle(0);
        return started;
    }

    /**
     * Runs main-looper tasks due within ms of simulated time; nothing posted runs otherwise.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Fills all three fields and taps add. An empty string leaves its field blank, which is how
     * the required-field checks are reached.
     */
    private void add(String name, String quantity, String price) {
        activity.autoTvSuggestion.setText(name);
        activity.etQuantity.setText(quantity);
        activity.etPrice.setText(price);
        activity.fabAdd.performClick();
        idle(0);
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for rows that are not laid
     * out; idle(20) lets the layout pass run.
     */
    private View row(int position) {
        activity.rvListItems.scrollToPosition(position);
        idle(20);
        return activity.rvListItems.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads tvItem from every row, in adapter order.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.rvListItems.getAdapter().getItemCount(); i++) {
            names.add(text(row(i), R.id.tvItem));
        }
        return names;
    }

    /**
     * Reads the list back from storage on each call, so it reflects the latest save.
     */
    private List<ListItemModel> saved() {
        return prefs.retrieveList(key).getItems();
    }

    /**
     * Each label holds a caption and an amount on two lines, for example "Total\n3.98"; the three
     * are joined with "|".
     */
    private String totals() {
        return activity.tvToalPrice.getText() + "|" + activity.tvTotalCheckedPrice.getText() + "|"
                + activity.tvTotalUncheckedPrice.getText();
    }

    /**
     * Sends only an ACTION_UP event at (0, 0) to the row's checkbox, and the tests rely on the row
     * reacting to that touch.
     */
    private void touchCheckbox(int position) {
        row(position).findViewById(R.id.cbItem).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * ItemTouchHelper keeps its callback in the private field mCallback. Reflection fetches it and
     * calls onSwiped directly with LEFT, skipping the drag gesture.
     */
    private void swipe(int position) throws Exception {
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(activity.mIth)).onSwiped(
                activity.rvListItems.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        idle(0);
    }

    /**
     * Opens the sort sheet, finds it by its fragment tag and taps the given button in its view.
     * Each idle lets the fragment transaction and then the sort run.
     */
    private void sort(int button) {
        activity.ivSort.performClick();
        idle(0);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("sort_round_dialog_fragment");
        sheet.getView().findViewById(button).performClick();
        idle(0);
    }

    @Test
    public void addsTypedOrSuggestedItemsOnTopWithTotalsAndRefusesMissingFields() throws Exception {
        assertEquals(View.VISIBLE, activity.ivEmptyCart.getVisibility());
        assertEquals(View.GONE, activity.llTotal.getVisibility());
        // A missing name is refused with a toast.
        add("", "2", "1");
        assertEquals("Item name and quantity are required.", ShadowToast.getTextOfLatestToast());
        add("Milk", "", "1");
        // A missing quantity is refused too: two toasts and no row.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, activity.rvListItems.getAdapter().getItemCount());

        // 1.99 is kept as 199 cents: rounded, not truncated to 198.
        add("Milk", "2", "1.99");
        // The item field suggests every catalog name that starts with what is typed.
        activity.autoTvSuggestion.requestFocus();
        // Focus comes first, and the typed prefix then starts filtering.
        activity.autoTvSuggestion.setText("Ba");
        ListAdapter suggestions = activity.autoTvSuggestion.getAdapter();
        // Filtering finishes off the main thread, so the loop sleeps and idles in turn, at most
        // 100 rounds, until both matches arrive.
        for (int i = 0; i < 100 && suggestions.getCount() != 2; i++) {
            Thread.sleep(20);
            idle(0);
        }
        // The suggestions come in a fixed order that is not alphabetical: Bananas before Bagels.
        assertEquals(Arrays.asList("Bananas", "Bagels"), Arrays.asList(suggestions.getItem(0), suggestions.getItem(1)));
        // Robolectric's window has no focus, so the popup that typing opens is shown by hand.
        activity.autoTvSuggestion.showDropDown();
        // Committing the completion puts Bagels into the field, and add then reads it back with an
        // empty price.
        activity.autoTvSuggestion.onCommitCompletion(new CompletionInfo(0, 1, "Bagels"));
        add(activity.autoTvSuggestion.getText().toString(), "1", "");

        // The newer item goes on top.
        assertEquals(Arrays.asList("Bagels", "Milk"), shown());
        // An item with no price shows an empty price label.
        assertEquals("", text(row(0), R.id.tvPrice));
        // The line total comes first, then quantity times unit price: 2 × 1.99 = 3.98.
        assertEquals("3.98\n(2X1.99)", text(row(1), R.id.tvPrice));
        assertEquals("2", text(row(1), R.id.tvCount));
        assertEquals(View.GONE, activity.ivEmptyCart.getVisibility());
        // Nothing is checked yet, so the unchecked total equals the whole 3.98.
        assertEquals("Total\n3.98|Checked\n0.00|Unchecked\n3.98", totals());
        assertEquals(Arrays.asList("Bagels", "Milk"), prefs.retrieveList(key).getAllItemNames());
        // The test never gives a category, so Bakery is filled in from the name.
        assertEquals("Bakery", saved().get(0).getItemCategory());
        // Index 1 is Milk, stored in cents.
        assertEquals(199, saved().get(1).getPrice());

        // Reopened from storage, the screen keeps the same order.
        activity = start();
        assertEquals(Arrays.asList("Bagels", "Milk"), shown());
        // The quantity takes 6 digits, the price 6 digits and 2 decimals: longer edits are refused.
        activity.etQuantity.setText("1234567");
        activity.etPrice.setText("123456.789");
        // Both fields come out empty, so each over-long edit was refused whole rather than cut
        // down.
        assertEquals("", activity.etQuantity.getText().toString() + activity.etPrice.getText());
        activity.etQuantity.setText("123456");
        activity.etPrice.setText("123456.78");
        assertEquals("123456 123456.78", activity.etQuantity.getText() + " " + activity.etPrice.getText());
        // The quantity is a whole number: its field takes no decimal point.
        activity.etQuantity.setText("1.");
        assertEquals("", activity.etQuantity.getText().toString());
    }

    @Test
    public void withoutAKnownListTheScreenCloses() {
        // Built with no extra and only created: with no list key, the screen finishes at once.
        assertTrue(Robolectric.buildActivity(GListDetailsActivity.class).create().get().isFinishing());
    }

    @Test
    public void longPressOrPriceTapEditsTheItem() {
        add("Soap", "1", "");
        add("Milk", "2", "2.5");
        // Row 0 is Milk, the newest. A long press loads its fields and shows the price with two
        // decimals, 2.5 as 2.50.
        row(0).performLongClick();
        assertEquals("Milk 2 2.50", activity.autoTvSuggestion.getText() + " " + activity.etQuantity.getText()
                + " " + activity.etPrice.getText());
        // The add button's tag reads "edit" once 400 ms of looper time have run.
        idle(400);
        assertEquals("edit", activity.fabAdd.getTag());
        activity.etQuantity.setText("3");
        // In edit mode the tap saves over the same item instead of adding one, so Milk stays at
        // index 0 with quantity 3.
        activity.fabAdd.performClick();
        idle(400);
        assertEquals("add", activity.fabAdd.getTag());
        assertEquals("", activity.autoTvSuggestion.getText().toString());
        assertEquals(3, saved().get(0).getQuantity());
        // The untouched price stays 250 cents.
        assertEquals(250, saved().get(0).getPrice());
        // 3 × 2.50 = 7.50.
        assertEquals("7.50\n(3X2.50)", text(row(0), R.id.tvPrice));
        assertEquals("Total\n7.50|Checked\n0.00|Unchecked\n7.50", totals());

        // A tap on the price label alone loads the item's price into the field.
        row(0).findViewById(R.id.tvPrice).performClick();
        assertEquals("2.50", activity.etPrice.getText().toString());
        // An item without a price empties the price field rather than keeping the last one.
        row(1).performLongClick();
        assertEquals("Soap", activity.autoTvSuggestion.getText().toString());
        assertEquals("", activity.etPrice.getText().toString());
        idle(400);
        activity.autoTvSuggestion.setText("Sponges");
        activity.etQuantity.setText("4");
        activity.fabAdd.performClick();
        idle(400);
        // Index 1 is still the soap row. Its category is worked out again from the new name, and
        // an empty price saves as 0.
        ListItemModel edited = saved().get(1);
        assertEquals("Sponges Household 4 0", edited.getItemName() + " " + edited.getItemCategory() + " "
                + edited.getQuantity() + " " + edited.getPrice());
    }

    @Test
    public void checkboxMovesTheItemDownAndBackUp() {
        add("Bread", "1", "1");
        add("Eggs", "1", "2");
        add("Milk", "1", "3");
        // Row 0 is Milk, the newest of the three.
        touchCheckbox(0);
        // Purchased is saved at once, before the row moves.
        assertTrue(saved().get(0).getPurchased());
        // The move happens later; 500 ms of looper time lets it finish.
        idle(500);
        // Checked Milk drops to the bottom, and the others keep their order.
        assertEquals(Arrays.asList("Eggs", "Bread", "Milk"), shown());
        assertTrue(((AnimCheckBox) row(2).findViewById(R.id.cbItem)).isChecked());
        // 1 + 2 + 3 = 6; Milk's 3.00 now counts as checked.
        assertEquals("Total\n6.00|Checked\n3.00|Unchecked\n3.00", totals());

        // Reopened, the screen keeps both the order and the checked state.
        activity = start();
        assertEquals(Arrays.asList("Eggs", "Bread", "Milk"), shown());
        assertTrue(((AnimCheckBox) row(2).findViewById(R.id.cbItem)).isChecked());
        touchCheckbox(2);
        idle(500);
        // Unchecking puts Milk back on top.
        assertEquals(Arrays.asList("Milk", "Eggs", "Bread"), shown());
        assertFalse(((AnimCheckBox) row(0).findViewById(R.id.cbItem)).isChecked());
        assertEquals("Total\n6.00|Checked\n0.00|Unchecked\n6.00", totals());
        assertEquals(Arrays.asList("Milk", "Eggs", "Bread"), prefs.retrieveList(key).getAllItemNames());
        assertFalse(saved().get(0).getPurchased());
    }

    @Test
    public void checkingMovesOnlyItsOwnItemEvenIfSwipedAwayOrNamedTwice() throws Exception {
        add("Milk", "1", "1");
        add("Milk", "2", "1");
        add("Soap", "1", "1");
        // Row 2 is the first Milk, with quantity 1. It is already last, and the counts 2 then 1
        // show that the other Milk was not moved in its place.
        touchCheckbox(2);
        idle(500);
        assertEquals("2 1", text(row(1), R.id.tvCount) + " " + text(row(2), R.id.tvCount));
        // Swiped away before the move, the checked item stays out and the next check works.
        touchCheckbox(0);
        // Soap, just checked, is swiped before its 500 ms move runs.
        swipe(0);
        idle(500);
        // Row 0 is now the Milk with quantity 2.
        touchCheckbox(0);
        idle(500);
        assertEquals(Arrays.asList("Milk", "Milk"), shown());
        // It drops below the Milk already checked, so the counts read 1 then 2.
        assertEquals("1 2", text(row(0), R.id.tvCount) + " " + text(row(1), R.id.tvCount));
    }

    @Test
    public void swipeLeftRemovesTheRowWithUndo() throws Exception {
        add("Milk", "2", "");
        add("Soap", "1", "");
        // Row 0 is Soap, the newer item.
        swipe(0);
        assertEquals(Arrays.asList("Milk"), shown());
        // The Snackbar's action view, found by the design library's id.
        View undo = activity.coordinatorLayout.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("Undo", ((TextView) undo).getText().toString());
        undo.performClick();
        // Lets the re-insertion posted by Undo run.
        idle(1000);
        // Soap returns to its old place on top and is saved again.
        assertEquals(Arrays.asList("Soap", "Milk"), shown());
        assertEquals(Arrays.asList("Soap", "Milk"), prefs.retrieveList(key).getAllItemNames());
        // The row below the one put back still edits its own item.
        row(1).performLongClick();
        assertEquals("Milk", activity.autoTvSuggestion.getText().toString());

        swipe(1);
        // Storage is read only after 4 s of looper time, so that any removal posted to run after
        // the Snackbar has time to happen.
        idle(4000);
        assertEquals(Arrays.asList("Soap"), prefs.retrieveList(key).getAllItemNames());
        swipe(0);
        idle(4000);
        assertEquals(0, saved().size());
        // An emptied list shows the empty message.
        assertEquals(View.VISIBLE, activity.tvEmptyMessage.getVisibility());
    }

    @Test
    public void sortSheetSortsByNameCategoryAndPrice() {
        add("Soap", "1", "1");
        add("Apples", "2", "3");
        add("Milk", "1", "2");
        add("oat drink", "1", "");
        // The name sort is case-sensitive: lowercase "oat drink" comes after "Soap", since 'o'
        // sorts after 'S'.
        sort(R.id.btAlpha);
        assertEquals(Arrays.asList("Apples", "Milk", "Soap", "oat drink"), shown());
        sort(R.id.btCategory);
        assertEquals(Arrays.asList("Milk", "Apples", "Soap", "oat drink"), shown());
        // By line total: 0, 1.00, 2.00, 2 x 3.00.
        sort(R.id.btPrice);
        assertEquals(Arrays.asList("oat drink", "Soap", "Milk", "Apples"), shown());
    }

    @Test
    public void shareSendsThePdfAndTheCategoryIconOpensTheCatalog() throws Exception {
        add("Milk", "2", "1");
        add("Soap", "1", "");
        // Writing the PDF and sending it both run on the tap.
        activity.ivShare.performClick();
        idle(0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The file is shared through a FileProvider content URI, under the provider's external
        // path.
        assertEquals(Uri.parse("content://com.quaverex.chowdhury.myreceipt.fileprovider/external/myreceipt_shoping_list.pdf"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The same file sits in the external storage root and is read back with iText's text
        // extractor.
        File pdf = new File(Environment.getExternalStorageDirectory(), "myreceipt_shoping_list.pdf");
        String page = new PdfTextExtractor(new PdfReader(pdf.getAbsolutePath())).getTextFromPage(1);
        assertTrue(page, page.contains("Weekly\n"));
        // Rows are numbered from 1 in screen order, newest first, with only item and quantity:
        // Soap 1, then Milk 2.
        assertTrue(page, page.endsWith("ID ITEM QUANTITY\n1 Soap 1\n2 Milk 2"));

        // The category icon opens CatalogActivity and passes the same key, under the extra name
        // "glistKey".
        activity.ivCategory.performClick();
        idle(0);
        Intent catalog = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals(key, catalog.getStringExtra("glistKey"));
    }
}
