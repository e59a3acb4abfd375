/*
 * Collects one receipt (an optional camera picture, a date, a shop and an amount) and writes it to
 * the receipts store through DataAdapter. The picture is saved as a JPEG in the app's files and
 * only its file name goes into the row. onDestroy copies the form's text and the picture into a
 * RetainedFragment, and onCreate reads them back when it finds that fragment, so they outlive the
 * activity being recreated. Date pickers produce yyyy-MM-dd text, the form DataAdapter compares
 * for ranges. The report range comes from two chained dialogs before ReportActivity starts.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nightonke.boommenu.BoomMenuButton;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.adapters.DataAdapter;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.GListActivity;
import com.quaverex.chowdhury.myreceipt.shopping_list.fragment.RetainedFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * The launcher: takes a receipt's picture, date, shop and amount and saves them; its menu button
 * opens the records, a report over a date range, and the shopping lists.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to pick out the camera's reply.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Tag under which the retained fragment is added and later found again.
     */
    private static final String RETAINED_TAG = "retained";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.fabCamera)
    FloatingActionButton fabCamera;
    @BindView(R.id.btSaveReceipt)
    AppCompatButton btSaveReceipt;
    @BindView(R.id.etDate)
    EditText etDate;
    @BindView(R.id.etSpentWhere)
    EditText etSpent;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;

    /**
     * The picture now on screen, or null when there is none; it is assigned only in showReceipt,
     * so this field and the header image always agree.
     */
    Bitmap mReceiptImage;
    RetainedFragment mRetainedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mAdView.loadAd(new AdRequest.Builder().build());

        // Tapping the date field opens a picker, and the chosen date replaces the field's text.
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate("Receipt date", new OnDatePicked() {
                    @Override
                    public void onDatePicked(String date) {
                        etDate.setText(date);
                    }
                });
            }
        });

        // The switch below depends on this order: index 0 opens the records, 1 the report range, 2
        // the shopping lists.
        bmb.addChoice("Records");
        bmb.addChoice("Report");
        bmb.addChoice("Shopping lists");
        bmb.setOnBoomListener(new BoomMenuButton.OnBoomListener() {
            @Override
            public void onClicked(int index) {
                switch (index) {
                    case 0:
                        startActivity(new Intent(MainActivity.this, DataViewActivity.class));
                        break;
                    case 1:
                        pickReportRange();
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity.this, GListActivity.class));
                        break;
                }
            }
        });

        // The form's values and the picture outlive a rotation in a retained fragment.
        FragmentManager fm = getSupportFragmentManager();
        // A fragment already attached under RETAINED_TAG means the activity is being recreated, so
        // the form is refilled from it.
        mRetainedFragment = (RetainedFragment) fm.findFragmentByTag(RETAINED_TAG);
        if (mRetainedFragment == null) {
            mRetainedFragment = RetainedFragment.newInstance();
            // On first launch a fragment with no view is added just to hold the form's values.
            fm.beginTransaction().add(mRetainedFragment, RETAINED_TAG).commit();
        } else {
            etDate.setText(mRetainedFragment.getPdate());
            etSpent.setText(mRetainedFragment.getShop_name());
            etAmount.setText(mRetainedFragment.getAmount());
            // showReceipt also restores mReceiptImage, so a picture taken before recreation is
            // still saved with the receipt.
            showReceipt(mRetainedFragment.getReceiptImage());
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy; the copied values matter when the next onCreate finds the
        // fragment again.
        super.onDestroy();
        mRetainedFragment.setPdate(etDate.getText().toString());
        mRetainedFragment.setShop_name(etSpent.getText().toString());
        mRetainedFragment.setAmount(etAmount.getText().toString());
        mRetainedFragment.setReceiptImage(mReceiptImage);
    }

    @OnClick(R.id.headerImage)
    public void clickReceipt() {
        // Tapping the header picture does the same as the camera button.
        fabCameraClicked(fabCamera);
    }

    @OnClick(R.id.fabCamera)
    public void fabCameraClicked(FloatingActionButton fab) {
        // The capture intent names no output file, so the camera app returns only a small bitmap
        // in the result's "data" extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes leave the current picture as it is.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            showReceipt((Bitmap) data.getExtras().get("data"));
        }
    }

    @OnClick(R.id.btSaveReceipt)
    public void saveReceipt() {
        String date = etDate.getText().toString();
        String shop = etSpent.getText().toString();
        String amount = etAmount.getText().toString();
        // All three text fields are required; the picture is optional.
        if (date.isEmpty() || shop.isEmpty() || amount.isEmpty()) {
            Toast.makeText(this, "Please enter the date, shop and amount.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays empty when no picture was taken, and that empty name is stored as the row's
        // receipt value.
        String receiptName = "";
        if (mReceiptImage != null) {
            // The millisecond clock gives saves made at different moments different file names.
            receiptName = "receipt_" + System.currentTimeMillis() + ".jpg";
            // Written to the app's private files directory, where ReceiptViewActivity looks the
            // name up; try-with-resources closes the stream even when writing fails.
            try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), receiptName))) {
                mReceiptImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                Toast.makeText(this, "Sorry, could not save the picture.", Toast.LENGTH_SHORT).show();
                // Returns before the insert, so a failed picture write saves no row.
                return;
            }
        }
        // The store is opened for this one insert and closed right after.
        DataAdapter info = new DataAdapter(this);
        info.open();
        info.insertData(date, shop, amount, receiptName);
        info.close();
        Toast.makeText(this, "Receipt saved successfully", Toast.LENGTH_SHORT).show();
        // Clearing the fields and the picture readies the form for the next receipt.
        etDate.setText("");
        etSpent.setText("");
        etAmount.setText("");
        // Passing null both clears mReceiptImage and puts the camera icon back.
        showReceipt(null);
    }

    private void showReceipt(Bitmap image) {
        mReceiptImage = image;
        if (image == null) {
            headerImage.setImageResource(android.R.drawable.ic_menu_camera);
        } else {
            headerImage.setImageBitmap(image);
        }
    }

    /**
     * Callback for pickDate, so the same dialog code can fill a field or feed the next step of the
     * range picker.
     */
    private interface OnDatePicked {
        void onDatePicked(String date);
    }

    /** Asks for the report's from date, then its to date, and opens the report over that range. */
    private void pickReportRange() {
        // The to-date dialog opens only once a from date is picked; fromDate is final so the inner
        // callback can carry it into the intent.
        pickDate("From date", new OnDatePicked() {
            @Override
            public void onDatePicked(final String fromDate) {
                pickDate("To date", new OnDatePicked() {
                    @Override
                    public void onDatePicked(String toDate) {
                        Intent intent = new Intent(MainActivity.this, ReportActivity.class);
                        intent.putExtra("fromDate", fromDate);
                        intent.putExtra("toDate", toDate);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /** Shows a date picker starting at today and hands on the picked date as yyyy-MM-dd. */
    private void pickDate(String title, final OnDatePicked callback) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months run 0 to 11, hence month + 1. Zero padding and Locale.US keep
                // the text sortable: month index 2 with day 5 becomes "03-05" after the year.
                callback.onDatePicked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
