/*
 * Drives MainActivity, and the activities it starts, through their real screens under Robolectric.
 * The tests cover saving a receipt with a camera picture, the records list and its ad rows,
 * viewing and deleting a record, and the date-range report with its PDF. startMain gives each test
 * a fresh MainActivity. The helpers feed camera results, pick dates in the latest date dialog and
 * choose menu items, then idle the main looper so posted work has run before anything is asserted.
 * Rows are either saved through the form or written straight into DataAdapter, and storedRows
 * reads the store back to check what was kept rather than what is shown.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.adapters.AdmobViewHolder;
import com.quaverex.chowdhury.myreceipt.adapters.DataAdapter;
import com.quaverex.chowdhury.myreceipt.models.DataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The receipts half: save, list, view, delete, report and its PDF, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptsTest {
    /**
     * Kept so formAndPictureSurviveARotation can recreate the activity the way a configuration
     * change does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Runs every task queued on the main looper, so dialogs, toasts and click results exist before
     * the next step looks for them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, checks that the camera is asked, and returns the picture it sends back. */
    private Bitmap takePicture(View view) {
        view.performClick();
        idle();
        // The tap must have started an activity for a result; if it started none, reading .intent
        // fails here.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40 px width lets later checks recognise this picture after it has been saved to a file
        // and decoded again.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The thumbnail goes under the "data" extra, where an ACTION_IMAGE_CAPTURE result carries
        // it.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return picture;
    }

    private Bitmap shownPicture() {
        // The cast assumes the header shows a BitmapDrawable; any other drawable fails the test
        // here.
        return ((BitmapDrawable) main.headerImage.getDrawable()).getBitmap();
    }

    private static void pickDate(String date) {
        // Dates are written year-month-day. Months go in minus one because DatePickerDialog counts
        // them from 0, so "2024-03-05" becomes updateDate(2024, 2, 5).
        String[] ymd = date.split("-");
        // Takes the most recently shown dialog, so the caller must have just opened a date picker.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Fills the whole form through the UI: the date field opens the picker and pickDate writes the
     * chosen date back. Any picture has to be taken before this call to be saved with the row.
     */
    private void save(String date, String shop, String amount) {
        main.etDate.performClick();
        idle();
        pickDate(date);
        main.etSpent.setText(shop);
        main.etAmount.setText(amount);
        main.btSaveReceipt.performClick();
        idle();
    }

    private List<DataModel> storedRows() {
        DataAdapter store = new DataAdapter(main);
        store.open();
        List<DataModel> rows = store.getAllData();
        store.close();
        return rows;
    }

    /**
     * Reads the arguments as date, shop, amount triples; a count that is not a multiple of three
     * runs past the array. Each row gets an empty receipt name, so it has no picture file.
     */
    private void store(String... dateShopAmount) {
        DataAdapter store = new DataAdapter(main);
        store.open();
        for (int i = 0; i < dateShopAmount.length; i += 3) {
            store.insertData(dateShopAmount[i], dateShopAmount[i + 1], dateShopAmount[i + 2], "");
        }
        store.close();
    }

    /** Picks a choice of the main screen's menu button and returns the intent it starts. */
    private Intent menu(int choice, String... dates) {
        // The menu button opens a list dialog. In these tests choice 0 opens the records, 1 opens
        // the report after two date picks (from, then to), and 2 opens the shopping lists.
        main.bmb.performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        idle();
        // Each date goes into whichever date dialog is newest, so the order of the arguments is
        // the order of the dialogs.
        for (String date : dates) {
            pickDate(date);
        }
        return shadowOf(main).getNextStartedActivity();
    }

    private DataViewActivity openRecords() {
        Intent intent = menu(0);
        assertEquals(DataViewActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the target activity is built here from
        // that intent.
        return Robolectric.buildActivity(DataViewActivity.class, intent).setup().get();
    }

    private ReportActivity openReport(String from, String to) {
        return Robolectric.buildActivity(ReportActivity.class, menu(1, from, to)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the popup menu of a records list row and clicks its item with this title. */
    private static void clickRowMenu(View row, String title) {
        row.findViewById(R.id.ivMenuIcon).performClick();
        idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The popup menu opens in its own window; the last root name belongs to the newest window,
        // which is that popup.
        String[] names = windows.getViewRootNames();
        ArrayList<View> found = new ArrayList<>();
        windows.getRootView(names[names.length - 1]).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        // Climbs from the matched text view up to the ListView's direct child, because
        // performItemClick needs that child to find its position.
        while (!(item.getParent() instanceof ListView)) {
            item = (View) item.getParent();
        }
        ListView list = (ListView) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
        idle();
    }

    @Test
    public void cameraPictureShowsInTheHeader() {
        Bitmap first = takePicture(main.fabCamera);
        // assertSame shows that the header holds the very bitmap the camera returned, not a copy.
        assertSame(first, shownPicture());
        // A tap on the picture takes it again; a cancelled camera keeps the last one.
        Bitmap second = takePicture(main.headerImage);
        assertSame(second, shownPicture());
        main.fabCamera.performClick();
        idle();
        // A cancelled result with null data must leave the header unchanged.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertSame(second, shownPicture());
    }

    @Test
    public void savingStoresTheRowAndPictureThenClearsTheForm() {
        Bitmap picture = takePicture(main.fabCamera);
        save("2024-03-05", "Tesco", "12.50");

        assertEquals("Receipt saved successfully", ShadowToast.getTextOfLatestToast());
        // The three fields joined equal "" only when all three are empty.
        assertEquals("", main.etDate.getText() + "" + main.etSpent.getText() + main.etAmount.getText());
        assertNotSame(picture, shownPicture());
        DataModel row = storedRows().get(0);
        assertEquals("2024-03-05 Tesco 12.50", row.getDate() + " " + row.getShop() + " " + row.getAmount());
        // The receipt column stores a file name relative to getFilesDir; width 40 shows the file
        // holds the taken picture.
        Bitmap saved = BitmapFactory.decodeFile(new File(main.getFilesDir(), row.getReceipt()).getPath());
        assertEquals(40, saved.getWidth());

        // Without a picture the row keeps no file name.
        save("2024-03-06", "Lidl", "3");
        // No picture was taken since the previous save cleared it, so this second row's receipt
        // name is empty.
        assertEquals("", storedRows().get(1).getReceipt());
    }

    @Test
    public void eachEmptyFieldIsRefusedAndNothingIsSaved() {
        Bitmap picture = takePicture(main.fabCamera);
        // Each form leaves exactly one of the three fields empty.
        String[][] forms = {{"", "Tesco", "5"}, {"2024-03-05", "", "5"}, {"2024-03-05", "Tesco", ""}};
        for (String[] form : forms) {
            main.etDate.setText(form[0]);
            main.etSpent.setText(form[1]);
            main.etAmount.setText(form[2]);
            main.btSaveReceipt.performClick();
            idle();
            assertEquals("Please enter the date, shop and amount.", ShadowToast.getTextOfLatestToast());
            assertEquals(0, storedRows().size());
            // No .jpg file appears, so a refused save writes neither a row nor a picture.
            assertEquals(0, main.getFilesDir().list((dir, name) -> name.endsWith(".jpg")).length);
        }
        assertSame(picture, shownPicture());
    }

    @Test
    public void formAndPictureSurviveARotation() {
        Bitmap picture = takePicture(main.fabCamera);
        main.etDate.setText("2024-03-05");
        main.etSpent.setText("Tesco");
        main.etAmount.setText("7");

        // recreate destroys the old instance, so main must point at the new one before the fields
        // are read.
        main = controller.recreate().get();
        assertEquals("2024-03-05 Tesco 7", main.etDate.getText() + " " + main.etSpent.getText() + " "
                + main.etAmount.getText());
        assertSame(picture, shownPicture());
    }

    @Test
    public void menuOpensTheShoppingLists() {
        // The target is compared by class name only.
        assertEquals("com.quaverex.chowdhury.myreceipt.shopping_list.activity.GListActivity",
                menu(2).getComponent().getClassName());
    }

    @Test
    public void recordsListShowsEveryReceiptOrAMessage() {
        DataViewActivity records = openRecords();
        // With an empty store the message shows and the list is removed from the layout.
        assertEquals(View.VISIBLE, records.tvEmpty.getVisibility());
        assertEquals(View.GONE, records.recyclerView.getVisibility());

        save("2024-03-05", "Tesco", "12.50");
        save("2024-03-01", "Lidl", "3");
        save("2024-03-09", "Aldi", "8");
        records = openRecords();
        assertEquals(View.GONE, records.tvEmpty.getVisibility());
        // All three rows fit on screen, so getChildCount equals the number of records.
        assertEquals(3, records.recyclerView.getChildCount());
        View first = records.recyclerView.getChildAt(0);
        // The rows were saved as the 5th, the 1st and the 9th, yet the 1st shows first, so the
        // list runs from the earliest date.
        assertEquals("2024-03-01 Lidl 3", text(first, R.id.tvDate) + " " + text(first, R.id.tvStoreName) + " "
                + text(first, R.id.tvPrice));
    }

    @Test
    public void viewReceiptOpensItsPictureAndUpGoesBack() {
        takePicture(main.fabCamera);
        save("2024-03-05", "Tesco", "12.50");
        DataViewActivity records = openRecords();
        clickRowMenu(records.recyclerView.getChildAt(0), "View receipt");

        Intent intent = shadowOf(records).getNextStartedActivity();
        // The viewer learns which picture to open from the "receiptName" extra, which holds the
        // stored file name.
        assertEquals(storedRows().get(0).getReceipt(), intent.getStringExtra("receiptName"));
        ReceiptViewActivity viewer = Robolectric.buildActivity(ReceiptViewActivity.class, intent).setup().get();
        assertEquals(40, ((BitmapDrawable) viewer.ivReceipt.getDrawable()).getBitmap().getWidth());
        // The home item is the Up arrow; choosing it finishes the viewer.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheRowFromListAndStore() {
        store("2024-03-01", "Lidl", "3", "2024-03-05", "Tesco", "12.50");
        DataViewActivity records = openRecords();
        RecyclerView.Adapter adapter = records.recyclerView.getAdapter();

        clickRowMenu(records.recyclerView.getChildAt(0), "Delete");
        // The negative button declines the delete: a toast reports it, and both the store and the
        // adapter keep their two rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Record was not deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, storedRows().size());
        assertEquals(2, adapter.getItemCount());

        clickRowMenu(records.recyclerView.getChildAt(0), "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Row 0 was the record of the 1st, so the remaining stored row is the other one.
        assertEquals("Tesco", storedRows().get(0).getShop());
        assertEquals(1, storedRows().size());
        assertEquals(1, adapter.getItemCount());
        // With one record left the empty message stays hidden.
        assertEquals(View.GONE, records.tvEmpty.getVisibility());

        // Deleting the last record shows the message.
        clickRowMenu(records.recyclerView.getChildAt(0), "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, storedRows().size());
        assertEquals(View.VISIBLE, records.tvEmpty.getVisibility());
    }

    @Test
    public void anAdRowFollowsEveryTenRecords() {
        for (int day = 1; day <= 21; day++) {
            store(String.format("2024-01-%02d", day), "Shop " + day, "1");
        }
        RecyclerView rv = openRecords().recyclerView;
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Ad rows take every non-zero adapter position that is a multiple of ten, so 21 records
        // give 21 + 2 = 23 items, with ads at 10 and 20.
        assertEquals(23, adapter.getItemCount());
        for (int position : new int[]{10, 20}) {
            RecyclerView.ViewHolder ad = adapter.createViewHolder(rv, adapter.getItemViewType(position));
            assertNotNull(((AdmobViewHolder) ad).mAdView);
        }
        // Positions after an ad row map back to the record before it was shifted.
        int[][] positionToDay = {{9, 10}, {11, 11}, {22, 21}};
        for (int[] pair : positionToDay) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(pair[0]));
            adapter.bindViewHolder(row, pair[0]);
            assertEquals("Shop " + pair[1], text(row.itemView, R.id.tvStoreName));
        }

        // 29 records take a third ad row, at 30, with the last record after it, in the report too.
        for (int day = 22; day <= 29; day++) {
            store(String.format("2024-01-%02d", day), "Shop " + day, "1");
        }
        // The same count, 29 records plus ads at 10, 20 and 30 (32 items), holds for the report
        // over the whole month.
        assertEquals(32, openReport("2024-01-01", "2024-01-31").recyclerView.getAdapter().getItemCount());
        rv = openRecords().recyclerView;
        adapter = rv.getAdapter();
        assertEquals(32, adapter.getItemCount());
        RecyclerView.ViewHolder last = adapter.createViewHolder(rv, adapter.getItemViewType(31));
        // Position 31 maps to index 31 - 3 = 28, which is the 29th record.
        adapter.bindViewHolder(last, 31);
        assertEquals("Shop 29", text(last.itemView, R.id.tvStoreName));

        // Deleting the record just after an ad row reports that row's own position as removed.
        int[] removedAt = {-1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removedAt[0] = positionStart;
            }
        });
        // Scrolling lays out position 11, so it has a view holder to click.
        rv.scrollToPosition(11);
        idle();
        clickRowMenu(rv.findViewHolderForAdapterPosition(11).itemView, "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The removal is reported at adapter position 11, not at the storage index 10 of the
        // deleted record.
        assertEquals(11, removedAt[0]);
        // The record of day 11 held storage index 10, so after the delete that index holds day 12.
        assertEquals("Shop 12", storedRows().get(10).getShop());
    }

    @Test
    public void reportListsTheRangeWithBothEndsAndItsTotal() {
        // The range includes both ends, so only the rows of the 10th and the 20th count: 10.25 +
        // 20.25 = 30.50.
        store("2024-01-09", "Before", "5", "2024-01-10", "First", "10.25", "2024-01-20", "Last", "20.25",
                "2024-01-21", "After", "40");
        ReportActivity report = openReport("2024-01-10", "2024-01-20");
        assertEquals("Total Expenditure: 30.50", report.tvTotal.getText().toString());
        assertEquals(2, report.recyclerView.getAdapter().getItemCount());
        assertEquals("First", text(report.recyclerView.getChildAt(0), R.id.tvStoreName));
        assertEquals("Last", text(report.recyclerView.getChildAt(1), R.id.tvStoreName));

        ReportActivity empty = openReport("2025-01-01", "2025-12-31");
        // An empty range still prints a total, formatted to two decimals as 0.00.
        assertEquals("Total Expenditure: 0.00", empty.tvTotal.getText().toString());
        assertEquals(0, empty.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pdfHoldsTheRowsAndTotalAndIsShared() throws Exception {
        store("2024-01-10", "First", "10.25", "2024-01-20", "Last", "20.25", "2024-01-21", "After", "40");
        ReportActivity report = openReport("2024-01-10", "2024-01-20");
        report.btPdf.performClick();
        idle();

        // The report is written as receipt.pdf at the root of external storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "receipt.pdf");
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        // The page must contain the column headers, the cells of the rows in range and the total;
        // the cell text doubles as the failure message.
        for (String cell : new String[]{"DATE", "STORE", "AMOUNT", "2024-01-10", "First", "10.25", "Last", "30.50"}) {
            assertTrue(cell, text.contains(cell));
        }
        // The row after the range end must not appear in the PDF.
        assertFalse(text.contains("After"));
        Intent share = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is shared through a content URI whose authority is the app's file provider
        // string.
        assertEquals(report.getString(R.string.file_provider_authority), uri.getAuthority());
    }
}
