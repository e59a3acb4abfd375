/*
 * Shows the shopping categories in a RecyclerView so items can be chosen for one list, which
 * arrives as a Parcelable extra. The adapter receives the list model and reports changes through
 * updateGList, which replaces the model's items and sets updatedList. The Done button saves the
 * model to preferences if anything changed and closes the screen. Up instead asks the adapter to
 * run populateListOnBackPressed.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.Utilities.Utility;
import com.quaverex.chowdhury.myreceipt.shopping_list.GListSharedPrefUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.adapter.RVCategoryAdapter;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.CategoryModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity displays a shopping categories list
 */
public class CategoriesListActivity extends AppCompatActivity implements RVCategoryAdapter.CategoryAdapterCallback {
    private static String TAG=CategoriesListActivity.class.getSimpleName();

    List<ListItemModel> gList;
    List<String> selectItemList;
    List<CategoryModel> categoryList;
    GListModel gListModel;

    /**
     * Set only by updateGList; reload saves only when it is true.
     */
    boolean updatedList =false;

    @BindView(R.id.toolbar_layout)
    Toolbar toolbar;

    @BindView(R.id.rvAnim)
    RecyclerView rvAnim;

    @BindView(R.id.btDone)
    Button btDone;

    RVCategoryAdapter mRecyclerViewAdapter;

    GListSharedPrefUtil sharedPrefUtil;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_list);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.baby_green));
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.darkBlue));
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Choose CategoryModel");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The navigation icon exists only once the home-as-up options above have been applied, so
        // the dark blue tint has to come after them.
        toolbar.getNavigationIcon().setColorFilter( ContextCompat.getColor(this,R.color.darkBlue), PorterDuff.Mode.SRC_ATOP );

        // Touches outside the window no longer close the activity, so the screen is left only
        // through Done or Up.
        setFinishOnTouchOutside(false);

        if(getIntent()!=null && getIntent().getExtras()!=null)
        {
            gListModel=getIntent().getExtras().getParcelable("listModel");
        }
        categoryList = Utility.loadCategories(this);
        selectItemList=new ArrayList<>();
        sharedPrefUtil=new GListSharedPrefUtil(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        rvAnim.setLayoutManager(new LinearLayoutManager(this));
        // The fall-down controller is set before the adapter is attached, so the list's first fill
        // plays it.
        rvAnim.setLayoutAnimation(controller);
        mRecyclerViewAdapter = new RVCategoryAdapter(this,categoryList,rvAnim,gListModel);
        rvAnim.setAdapter(mRecyclerViewAdapter);



    }

    @Override
    public boolean onSupportNavigateUp() {
        mRecyclerViewAdapter.populateListOnBackPressed();
        return true;
    }

    @OnClick(R.id.btDone)
    public void reload()
    {
        //save list if required
        if(updatedList)
        {
            // The saved model carries the items from the latest updateGList call.
            sharedPrefUtil.saveList(gListModel);
        }
        finish();
    }

    public void addItemToList(String item) {
    }

    public void removeItemFromList(String item) {
    }

    @Override
    public void updateGList(List<ListItemModel> items) {
        updatedList =true;
        gList = items;
        // The adapter's list replaces the model's items wholesale; nothing is written until Done.
        gListModel.setItems(items);
    }

    @Override
    public void updateGListByItem(ListItemModel listItemModel) {
    }

}
