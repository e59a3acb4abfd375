/*
 * Lists the expenses recorded between two dates that arrive as intent extras, shows their total,
 * and can export them to a PDF. onCreate binds the views, reads the dates, loads the total and the
 * matching rows through DataAdapter, and gives the list to an inner RecyclerView adapter. That
 * adapter inserts an ad row at every tenth position. The PDF button passes the same list, total
 * and dates to PdfHelper. getData must finish before the adapter is built, because it replaces
 * dataSetList and the adapter keeps whichever list reference it receives.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.adapters.AdmobViewHolder;
import com.quaverex.chowdhury.myreceipt.adapters.DataAdapter;
import com.quaverex.chowdhury.myreceipt.helper.PdfHelper;
import com.quaverex.chowdhury.myreceipt.models.DataModel;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends AppCompatActivity {
    private static final String TAG = ReportActivity.class.getSimpleName();
    List<DataModel> dataSetList;
    /**
     * total stays null if loading fails before getTotal returns, and it is passed to the PDF in
     * that state.
     */
    String fromDate, toDate, total;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.butPdf)
    Button btPdf;
    @BindView(R.id.tvTotal)
    TextView tvTotal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        Bundle b = getIntent().getExtras();
        // The starting intent is expected to carry both fromDate and toDate as string extras.
        fromDate = b.getString("fromDate");
        toDate = b.getString("toDate");
        String title = fromDate + " to " + toDate;
        getSupportActionBar().setTitle(getToolbarTitle(title));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // A single request is built here and shared by every ad row the adapter binds.
        final AdRequest adRequest = new AdRequest.Builder().build();
        dataSetList = new ArrayList<>();
        // Must come before the adapter is created, since it reassigns dataSetList.
        getData();
        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        recyclerView.setAdapter(new RvAdapter(this, dataSetList, adRequest));


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private SpannableString getToolbarTitle(String input) {
        // The span's fixed end of 31 requires input to have at least 24 characters. For example,
        // two ten-character dates joined by " to " give 7 + 10 + 4 + 10 = 31.
        String tb_title = "Report " + input;
        SpannableString s = new SpannableString(tb_title);
        // Shrink the date range that follows "Report "
        s.setSpan(new RelativeSizeSpan(0.6f), 7, 31, 0);
        return s;
    }

    /**
     * Opens the database helper, then shows the total for the date range and replaces dataSetList
     * with the matching rows. Only a NullPointerException is caught; in that case a toast is shown
     * and the list keeps whatever value it had, such as the empty list from onCreate.
     */
    private void getData() {
        DataAdapter helper = new DataAdapter(this);
        try {
            helper.open();
            this.total = helper.getTotal(fromDate, toDate);
            tvTotal.setText("Total Expenditure: " + total);
            dataSetList = helper.getAllReportDataInObject(fromDate, toDate);
        } catch (NullPointerException e) {
            Toast.makeText(this, "Sorry, could not get data.", Toast.LENGTH_LONG).show();
            Log.i(TAG, e.toString());
        } finally {
            // Runs whether or not the queries succeeded, so the helper is closed on both paths.
            helper.close();
        }

    }

    @OnClick(R.id.butPdf)
    public void clickCreatePdf() {
        // Uses whatever getData loaded, which may be an empty list and a null total.
        PdfHelper.createPDF(this, dataSetList, total, fromDate, toDate);
        Toast.makeText(this, "receipt.pdf has been created in your sd card.", Toast.LENGTH_SHORT).show();
    }

    public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * RvAdapter is an inner class, so each instance also holds a reference to the enclosing
         * activity.
         */
        Context mContext;
        List<DataModel> dataSetList;
        AdRequest adRequest;
        /**
         * Every tenth adapter position, starting at 10, is given to an ad row.
         */
        private static final int LIST_AD_DELTA = 10;

        public RvAdapter(Context mContext, List<DataModel> dataSetList, AdRequest adRequest) {
            this.mContext = mContext;
            this.dataSetList = dataSetList;
            this.adRequest = adRequest;
        }

        @Override
        public int getItemViewType(int position) {

            // Check whether it's an admob item position and provide a
            // separate view type for it.
            if (position > 0 && position % LIST_AD_DELTA == 0) {
                return R.layout.item_row_admob;
            }
            return R.layout.item_card_report_view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            RecyclerView.ViewHolder viewHolder = null;

            // The ViewType corresponds to the layout resource, so we just
            // do a switch on that and create the ViewHolder for each type
            // separately.
            switch (viewType) {
                case R.layout.item_card_report_view:
                    itemView = LayoutInflater.from(mContext).inflate(
                            R.layout.item_card_report_view, parent, false);

                    viewHolder = new ReportViewHolder(itemView);
                    break;

                case R.layout.item_row_admob:
                    itemView = LayoutInflater.from(mContext).inflate(
                            R.layout.item_row_admob, parent, false);
                    viewHolder = new AdmobViewHolder(itemView);
                    break;

                // Neither view type returned above reaches this branch; it falls back to a report
                // row.
                default:
                    itemView = LayoutInflater.from(mContext).inflate(
                            R.layout.item_card_report_view, parent, false);

                    viewHolder = new ReportViewHolder(itemView);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Report rows are filled from the data list, ad rows load an ad.
            if (holder instanceof ReportViewHolder) {


                ReportViewHolder vh = (ReportViewHolder) holder;
                // Adapter positions include ad slots, so each lookup maps the position back to a
                // list index first.
                vh.tvDate.setText(dataSetList.get(getRealPosition(position)).getDate());
                vh.tvStoreName.setText(dataSetList.get(getRealPosition(position)).getShop());
                vh.tvPrice.setText(dataSetList.get(getRealPosition(position)).getAmount());


            } else if (holder instanceof AdmobViewHolder) {

                AdmobViewHolder adholder = (AdmobViewHolder) holder;

                // An ad is requested each time an ad row is bound, including when a recycled
                // holder is bound again.
                adholder.mAdView.loadAd(adRequest);

            }
        }


        @Override
        public int getItemCount() {
            // Ads are added only when there are more than ten rows; each ad after the first ten rows
            // leads up to nine more. For example, 25 rows give (25 - 2) / 9 = 2 ads and 27 items,
            // 29 rows 3 ads, while 10 rows give no ad.
            int addCount = dataSetList.size() > 0 && dataSetList.size() > LIST_AD_DELTA ? (dataSetList.size() - 2) / (LIST_AD_DELTA - 1) : 0;
            return dataSetList.size() + addCount;

        }

        /**
         * Subtracts the number of ad slots at or before the position. For example, position 9 maps
         * to 9, and position 25 maps to 25 - 2 = 23.
         */
        private int getRealPosition(int position) {
            return position - (position / LIST_AD_DELTA);
        }

        /**
         * Its fields are filled by the generated ReportViewHolder binding when the constructor
         * calls ButterKnife.bind.
         */
        public class ReportViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvDate)
            TextView tvDate;
            @BindView(R.id.tvStoreName)
            TextView tvStoreName;
            @BindView(R.id.tvPrice)
            TextView tvPrice;

            public ReportViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }

    }
}
