/*
 * Tabbed screen for picking catalog items into one saved list. onCreate reads the list key from
 * the launching intent, gives it to the pager adapter, and loads the list from preferences into
 * gListModel and tempItemList. Tab pages report changes through the OnCatalogInteractionCallback
 * methods, which edit tempItemList and set updatedList. The list is written back only when Up is
 * pressed with updatedList set.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.GListSharedPrefUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.adapter.PagerAdapter;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;
import com.quaverex.chowdhury.myreceipt.ui.SlidingTabLayout;

import java.util.List;

public class CatalogActivity extends AppCompatActivity implements OnCatalogInteractionCallback {

    public static final String TAG="CatalogActivity";

    String gListNameKey;


    @BindView(R.id.pager) ViewPager mPager;
    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;
    @BindView(R.id.toolbar_layout)
    Toolbar mToolbar;
    @BindView(R.id.adView)
    AdView mAdView;

    GListSharedPrefUtil sharedPrefUtil;
    GListModel gListModel;
    List<ListItemModel> tempItemList;
    /**
     * Set by any add, remove or edit, even when a later change undoes it; it decides whether Up
     * saves.
     */
    boolean updatedList=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setTitle("Select items");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if(getIntent()!=null && getIntent().getExtras()!=null)
        {
            gListNameKey=getIntent().getStringExtra("glistKey");
        }

        sharedPrefUtil=new GListSharedPrefUtil(this);


        mPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.tab_labels),gListNameKey));
        // Keeps up to two pages on each side of the visible tab alive, so their fragments survive
        // switching between tabs.
        mPager.setOffscreenPageLimit(2);

        //initialize SlidingTabs
        mTabs.setDistributeEvenly(true);
        mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return ContextCompat.getColor(CatalogActivity.this,R.color.tab_indicator);
            }
        });
        mTabs.setViewPager(mPager);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        gListModel= sharedPrefUtil.retrieveList(gListNameKey);
        tempItemList=gListModel.getItems();


    }

    @Override
    public boolean onSupportNavigateUp() {
        //save list if required
        if(updatedList)
        {
            // Items go back into the model before saving so the stored JSON carries the edited
            // list. The save comes before onBackPressed closes the screen.
            gListModel.setItems(tempItemList);
            sharedPrefUtil.saveList(gListModel);
        }

        onBackPressed();
        return true;
    }


    @Override
    public void addGListItem(ListItemModel listItem) {
        updatedList=true;
        tempItemList.add(listItem);
    }

    @Override
    public void removeGListItem(int position) {
        updatedList=true;
        // Removes by index into tempItemList. A position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        tempItemList.remove(position);
    }

    @Override
    public void editGListItem(int position, int updatedQuantity) {
        updatedList=true;
        // Changes the quantity on the existing item object in place; no new item is created.
        tempItemList.get(position).setQuantity(updatedQuantity);
    }


}
