/*
 * Lists every saved receipt. onCreate reads all rows from DataAdapter in one open, read and close,
 * then hands them to RvAdapter along with an ad request. If there are no rows it switches to the
 * empty message at once. RvAdapter can call updateUi through the ActivityCommunication interface
 * to make the same switch later.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.adapters.DataAdapter;
import com.quaverex.chowdhury.myreceipt.adapters.RvAdapter;
import com.quaverex.chowdhury.myreceipt.models.DataModel;

import java.util.List;

/**
 * The records screen: every saved receipt, or a message when there are none.
 */
public class DataViewActivity extends AppCompatActivity implements RvAdapter.ActivityCommunication {
    RecyclerView recyclerView;
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Records");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.rv);
        tvEmpty = findViewById(R.id.tvEmpty);

        DataAdapter info = new DataAdapter(this);
        // The store is open only for this read; getAllData builds its whole list before close, so
        // the list stays usable afterwards.
        info.open();
        List<DataModel> dataList = info.getAllData();
        info.close();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RvAdapter(this, dataList, new AdRequest.Builder().build()));
        // An empty store never shows a blank list: the message replaces it from the start.
        if (dataList.isEmpty()) {
            updateUi();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, returning to whichever screen opened this one.
        onBackPressed();
        return true;
    }

    /** Shows the message in place of the list, which has no records left. */
    @Override
    public void updateUi() {
        recyclerView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
