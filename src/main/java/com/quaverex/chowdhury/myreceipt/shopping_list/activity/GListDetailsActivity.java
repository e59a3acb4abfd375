package com.quaverex.chowdhury.myreceipt.shopping_list.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.Utilities.DecimalDigitsInputFilter;
import com.quaverex.chowdhury.myreceipt.Utilities.Utility;
import com.quaverex.chowdhury.myreceipt.helper.PdfHelper;
import com.quaverex.chowdhury.myreceipt.shopping_list.AnimationUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.GListSharedPrefUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.adapter.AutoTextAdapter;
import com.quaverex.chowdhury.myreceipt.shopping_list.adapter.GListDetailsAdapter;
import com.quaverex.chowdhury.myreceipt.shopping_list.fragment.SortBottomSheetFragment;
import com.quaverex.chowdhury.myreceipt.shopping_list.fragment.SortRoundBottomSheet;
import com.quaverex.chowdhury.myreceipt.shopping_list.helper.Sort;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.CategoryModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen that shows one stored shopping list and lets the user add, edit, swipe-delete, sort and
 * share its items. It also keeps the checked, unchecked and overall price totals up to date. It
 * implements the adapter's callbacks (status updates and edit requests) and the sort sheet's
 * callback, so changes made in the rows and in the sort sheet flow back here.
 */
public class GListDetailsActivity extends AppCompatActivity implements GListDetailsAdapter.ActivityCommunicator,
        SortBottomSheetFragment.OnSortFragmentInteractionListener {

    private static final String TAG = "GListDetailsActivity";

    //to send which category the item belongs to.
    public static final String CUSTOM_CATEGORY = "custom_category";

    //tags of the fab: "add" adds an item, "edit" saves the edited item
    private static final String FABTAGADD = "add";
    private static final String FABTAGEDIT = "edit";


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The list being shown, loaded from shared preferences by key. onResume replaces it with a
     * fresh copy, so other fields must not hold on to an older instance of it or of its item list.
     */
    GListModel gListModel;

    @BindView(R.id.autoTvSuggestion)
    AutoCompleteTextView autoTvSuggestion;

    @BindView(R.id.etQuantity)
    AppCompatEditText etQuantity;

    @BindView(R.id.etPrice)
    AppCompatEditText etPrice;

    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;

    @BindView(R.id.tvUnCheckedPrice)
    TextView tvTotalUncheckedPrice;

    @BindView(R.id.tvCheckedPrice)
    TextView tvTotalCheckedPrice;

    @BindView(R.id.tvTotalPrice)
    TextView tvToalPrice;

    @BindView(R.id.llTotal)
    LinearLayout llTotal;

    @BindView(R.id.rvListItems)
    RecyclerView rvListItems;

    @BindView(R.id.tvEmptyMessage)
    TextView tvEmptyMessage;

    @BindView(R.id.ivEmptyCart)
    ImageView ivEmptyCart;

    @BindView(R.id.ivCategory)
    ImageView ivCategory;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.ivSort)
    ImageView ivSort;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.adView)
    AdView mAdView;


    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.gListDetailsCoordLayout)
    CoordinatorLayout coordinatorLayout;




    /**
     * Rebuilt in onResume and after each sort. The swipe callback reads this field only when a
     * swipe happens, so it always reaches the adapter that is current at that time.
     */
    GListDetailsAdapter gListDetailsAdapter;

    /**
     * Filled by setCatalog; getData and getCategory both iterate it, so setCatalog must run before
     * either of them.
     */
    List<CategoryModel> categoryList;

    //in case of edit with item long click contains its old value.
    ListItemModel editItem;

    GListSharedPrefUtil gListSharedPrefUtil;

    //for hiding the keyboard
    InputMethodManager imm;

    /**
     * Maximum length of an item name, applied as a LengthFilter on the suggestion box in onCreate.
     */
    int maxLength = 25;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, since the bound views only exist once
        // the layout is inflated.
        setContentView(R.layout.activity_list_details);

        gListSharedPrefUtil = new GListSharedPrefUtil(this);
        ButterKnife.bind(this);

        collapsingToolbarLayout.setVisibility(View.VISIBLE);
        //loading the items for suggestion
        setCatalog();
        //to hide the key board when in the beginning of activity
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The two filters limit entry to 6 integer digits, with no decimals for the whole quantity
        // and 2 for price.
        etQuantity.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6,0)});
        etPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6,2)});
        fabAdd.setTag(FABTAGADD);
        autoTvSuggestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        autoTvSuggestion.clearFocus();

        setSupportActionBar(mToolbar);
        if(getIntent()!=null && getIntent().getExtras()!=null){
            // The list is looked up by the "listNameKey" extra. Without extras, gListModel stays
            // null, and the screen closes below with nothing to show.
            gListModel = gListSharedPrefUtil.retrieveList(getIntent().getExtras().getString("listNameKey"));
        }

        if(gListModel!=null){
            getSupportActionBar().setTitle(gListModel.getListName());
        }else{
            getSupportActionBar().setTitle("Unknown list");
            finish();
            return;
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        //to show or hide the keyboard
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The layout manager is set before the adapter, and the swipe helper is attached only
        // after the adapter exists.
        setUpRecyclerView();
        gListDetailsAdapter = new GListDetailsAdapter(this,gListModel.getItems(),rvListItems);
        rvListItems.setAdapter(gListDetailsAdapter);
        // Attach the item touch helper to the recycler view
        mIth.attachToRecyclerView(rvListItems);
        // Suggestions come from every catalog item name, flattened by getData.
        AutoTextAdapter adapter = new AutoTextAdapter(this, R.layout.item_custom_autocomplete, getData());
        autoTvSuggestion.setAdapter(adapter);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    public void setCatalog() {
        categoryList = Utility.loadCategories(this);
    }

    private List<String> getData() {
        // Concatenates each category's items in catalog order. A name listed under two categories
        // appears twice in the suggestions.
        List<String> simpleList = new ArrayList<>();
        for(CategoryModel categoryModel:categoryList){
            simpleList.addAll(categoryModel.getItemList());
        }
        return simpleList;
    }

    //click the item and determine its category
    public String getCategory(String itemName) {
        // Returns the heading of the first category whose list holds the exact name. The match is
        // case-sensitive, so "milk" and "Milk" can resolve differently. A name found in no
        // category gets CUSTOM_CATEGORY.
        for(CategoryModel categoryModel:categoryList){
            if(categoryModel.getItemList().contains(itemName)){
                return categoryModel.getHeading();
            }
        }
        return CUSTOM_CATEGORY;
    }

    @OnClick(R.id.fabAdd)
    public void addItems(){
        // The add branch compares the tag with the R.string.add resource, while the edit branch
        // compares it with the FABTAGEDIT constant. A tag matching neither does nothing.
        if(fabAdd.getTag().toString().equals(getResources().getString(R.string.add))){
            // Item name and quantity are required; price is optional, and a blank price becomes 0
            // cents.
            if((autoTvSuggestion.getText().toString().trim().length()!=0) && !(TextUtils.isEmpty(etQuantity.getText().toString()))){
                String itemName = autoTvSuggestion.getText().toString().trim();
                String category = getCategory(itemName);

                // For names outside the catalog, a snackbar warns for each existing custom item
                // with the same name. The warning does not block the add: the item is still
                // created below.
                if(getCategory(itemName).equals(CUSTOM_CATEGORY)){
                    for(ListItemModel listItemModel : gListModel.getItems()){
                        if(listItemModel.getItemCategory().equals(CUSTOM_CATEGORY) && listItemModel.getItemName().equals(itemName)){
                            Snackbar.make(coordinatorLayout,"You alreaddy have got the item in the list.To avoid duplication press long to edit the item or swipe to delete.",Snackbar.LENGTH_LONG).show();
                        }
                    }
                }
                // Prices are kept as whole cents. For example, "12.5" parses to 12.5f, and
                // Math.round(1250.0) gives 1250.
                int priceInCent = 0;
                if(etPrice.getText().toString().trim().length()>0){
                    float priceInFloat = Float.parseFloat(etPrice.getText().toString());
                    priceInCent = Math.round(priceInFloat*100);
                }

                // Arguments in order: list key, list name, item name, resolved category, not
                // purchased, quantity, -1, and price in cents. The quantity filter allows at most
                // 6 digits, so Integer.valueOf cannot overflow.
                ListItemModel listItemModel = new ListItemModel(gListModel.getListNameKey(),
                        gListModel.getListName(),
                        itemName,
                        category,
                        false,
                        Integer.valueOf(etQuantity.getText().toString()),
                        -1,
                        priceInCent);

                // The inputs are cleared and the list view is shown before the adapter inserts, so
                // a list that was empty becomes visible with the new item.
                autoTvSuggestion.setText("");
                etQuantity.setText("");
                etPrice.setText("");
                displayRecyclerView();
                gListDetailsAdapter.addToTop(listItemModel);
                imm.hideSoftInputFromWindow(etQuantity.getWindowToken(), 0);
                setTotalPrice();

            }else{
                Toast.makeText(this,"Item name and quantity are required.",Toast.LENGTH_SHORT).show();
            }
        }else if(fabAdd.getTag().toString().equals(FABTAGEDIT)){
            // editItem holds the row's old values; its list position selects which element of
            // gListModel's items is changed in place.
            if(editItem != null){
                if((autoTvSuggestion.getText().toString().trim().length()!=0) && !(TextUtils.isEmpty(etQuantity.getText().toString()))){
                    gListModel.getItems().get(editItem.getListPosition()).setItemName(autoTvSuggestion.getText().toString().trim());
                    // The category is re-derived from the new name, so renaming an item can move
                    // it between a catalog category and CUSTOM_CATEGORY.
                    gListModel.getItems().get(editItem.getListPosition()).setItemCategory(getCategory(autoTvSuggestion.getText().toString().trim()));
                    int quantity = Integer.valueOf(etQuantity.getText().toString());
                    gListModel.getItems().get(editItem.getListPosition()).setQuantity(quantity);
                    int priceInCent = 0;
                    if(etPrice.getText().toString().trim().length()>0){
                        float priceInFloat = Float.parseFloat(etPrice.getText().toString());
                        priceInCent = Math.round(priceInFloat*100);
                    }
                    gListModel.getItems().get(editItem.getListPosition()).setPrice(priceInCent);
                    gListDetailsAdapter.notifyDataSetChanged();
                    // After editing in place, the whole model is written back so the change
                    // survives onResume's reload from storage.
                    gListSharedPrefUtil.saveList(gListModel);
                    autoTvSuggestion.setText("");
                    etQuantity.setText("");
                    etPrice.setText("");
                    // Animates the button after a save; populateViewsForEdit uses the matching
                    // rotateFabAddButton when an edit starts.
                    AnimationUtil.rotateFabSaveButton(fabAdd,this, new Handler());
                    imm.hideSoftInputFromWindow(etQuantity.getWindowToken(), 0);
                    setTotalPrice();
                }else{
                    Toast.makeText(this,"Item name and quantity are required.",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick(R.id.ivCategory)
    public void clickCategory(){
        Intent intent = new Intent(GListDetailsActivity.this, CatalogActivity.class);
        // Passes the list key under "glistKey"; onResume reloads from storage when this screen
        // returns.
        intent.putExtra("glistKey",gListModel.getListNameKey());
        startActivity(intent);
    }

    //create a PDF file and share it
    @OnClick(R.id.ivShare)
    public void shareList(){
        //Call the create PDF method
        String path = PdfHelper.createPDF(gListModel.getListName(),gListModel.getItems(),this);
        File file = new File(path);

        Uri outputFileUri = FileProvider.getUriForFile(this,
                getString(R.string.file_provider_authority), file);
        Intent share = new Intent();
        // ACTION_SEND with the PDF MIME type lets the user choose any app that accepts a PDF
        // stream.
        share.setAction(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
        startActivity(share);
    }

    @OnClick(R.id.ivSort)
    public void displaySortoptions(){

        // The chosen option comes back through onSortFragmentInteraction.
        SortRoundBottomSheet sortRoundBottomSheet =
                SortRoundBottomSheet.newInstance();
        sortRoundBottomSheet.show(getSupportFragmentManager(),
                "sort_round_dialog_fragment");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list from storage on every resume, replacing the in-memory model, and
        // rebuilds the adapter around the new item list. Changes saved while another screen was
        // open therefore show up here.
        gListModel = gListSharedPrefUtil.retrieveList(gListModel.getListNameKey());
        // An empty list shows the empty-cart view and does not touch the adapter or the totals.
        if(gListModel.getItems().size()>0){
            displayRecyclerView();
            gListDetailsAdapter = new GListDetailsAdapter(this,gListModel.getItems(),rvListItems);
            rvListItems.setAdapter(gListDetailsAdapter);
            setTotalPrice();
        }else{
            displayNoDataView();
        }

    }

    private void setTotalPrice() {
        // All three totals are recomputed from the full item list on each call. Callers run this
        // after any change to items, quantities, prices or purchased state.
        tvToalPrice.setText(formatTotalPrice("Total",getTotalPrice(gListModel.getItems())));
        tvTotalCheckedPrice.setText(formatTotalPrice("Checked",getTotalCheckedPrice(gListModel.getItems())));
        tvTotalUncheckedPrice.setText(formatTotalPrice("Unchecked",getTotalUncheckedPrice(gListModel.getItems())));
    }

    private String getTotalUncheckedPrice(List<ListItemModel> listItemModels) {
        // Sums quantity times unit price in cents over items not yet purchased. For example, 3 at
        // 250 plus 1 at 99 gives 849. The int total is then formatted by Utility.
        int totalPrice = 0;
        for(ListItemModel listItemModel : listItemModels){
            if(!listItemModel.getPurchased()){
                totalPrice = totalPrice + (listItemModel.getQuantity()*listItemModel.getPrice());
            }
        }
        return Utility.getPriceInCurrency(totalPrice);
    }

    private String getTotalCheckedPrice(List<ListItemModel> listItemModels) {
        // Same sum as the unchecked total, but only over purchased items, so checked plus
        // unchecked equals the overall total.
        int totalPrice = 0;
        for(ListItemModel listItemModel : listItemModels){
            if(listItemModel.getPurchased()){
                totalPrice = totalPrice + (listItemModel.getQuantity()*listItemModel.getPrice());
            }
        }
        return Utility.getPriceInCurrency(totalPrice);
    }

    private String getTotalPrice(List<ListItemModel> listItemModels) {
        // Sums quantity times price in cents over every item, regardless of purchased state.
        int totalPrice = 0;
        for(ListItemModel listItemModel : listItemModels){
            totalPrice = totalPrice + (listItemModel.getQuantity()*listItemModel.getPrice());
        }
        return Utility.getPriceInCurrency(totalPrice);
    }

    // Returns a SpannableString object with the different text formatting of heading and sub heading
    private SpannableString formatTotalPrice(String heading, String subHeading){
        String newLine = "\n";
        // The heading and value go on two lines. Only the heading range is shrunk: for
        // "Total\n12.50", characters 0 to 5 are drawn at 0.6 size, and the amount keeps full size.
        String message = heading+newLine+subHeading;

        SpannableString spannableString = new SpannableString(message);
        RelativeSizeSpan relativeSizeSpanHeading = new RelativeSizeSpan(0.6f);

        spannableString.setSpan(relativeSizeSpanHeading,0,heading.length(),0);

        return spannableString;
    }


    public void displayNoDataView(){
        // The empty-state image and message replace both the list and the totals bar;
        // displayRecyclerView reverses all four.
        ivEmptyCart.setVisibility(View.VISIBLE);
        tvEmptyMessage.setVisibility(View.VISIBLE);
        rvListItems.setVisibility(View.GONE);
        llTotal.setVisibility(View.GONE);
    }

    public void displayRecyclerView(){
        ivEmptyCart.setVisibility(View.GONE);
        tvEmptyMessage.setVisibility(View.GONE);
        rvListItems.setVisibility(View.VISIBLE);
        llTotal.setVisibility(View.VISIBLE);
    }

    private void setUpRecyclerView() {
        rvListItems.setHasFixedSize(true);
        rvListItems.setLayoutManager(new LinearLayoutManager(this));
        //when the recycler view is already nested with scroll view
        rvListItems.setNestedScrollingEnabled(false);
    }


    /**
     * Created as a field initializer, before onCreate runs. Its callbacks read gListDetailsAdapter
     * only when they fire. Drag directions are 0 and the only swipe direction is left, so rows can
     * only be swiped left.
     */
    ItemTouchHelper mIth = new ItemTouchHelper(
            new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    // Never reports a move; with no drag directions set, reordering does not
                    // happen.
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                    // Removal, and whatever follows it, is left to the adapter, which may call
                    // back through updateListStatus.
                    gListDetailsAdapter.onItemRemove(viewHolder,rvListItems);
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                        float dX, float dY, int actionState, boolean isCurrentlyActive) {

                    View itemView = viewHolder.itemView;
                    // Row height is used to center the delete icon vertically and to pick an equal
                    // right margin.
                    int height = itemView.getBottom() - itemView.getTop();

                    // calculate widht of view.
                    //widht decreases as we slide the view.
                    ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#f44336"));
                    // dX is negative while swiping left, so the red strip spans from right plus dX
                    // to the row's right edge. For example, dX = -120 paints a 120-pixel strip
                    // that widens as the swipe continues.
                    colorDrawable.setBounds(itemView.getRight()+(int) dX, itemView.getTop(),itemView.getRight(), itemView.getBottom());
                    colorDrawable.draw(c);

                    // calculate the top and left of icon
                    Drawable deleteIcon = ContextCompat.getDrawable(GListDetailsActivity.this,R.drawable.ic_delete_black_24dp);
                    int top = itemView.getTop() + (height - deleteIcon.getIntrinsicHeight()) / 2;
                    // The horizontal inset equals the vertical gap. For a 96-pixel row and a
                    // 24-pixel icon, the gap is (96 - 24) / 2 = 36, so the icon sits 36 pixels
                    // from the top and from the right edge.
                    int left = (height - deleteIcon.getIntrinsicHeight()) / 2;
                    deleteIcon.setBounds(itemView.getRight() - left - deleteIcon.getIntrinsicWidth(),top,itemView.getRight() - left,top + deleteIcon.getIntrinsicHeight());
                    deleteIcon.draw(c);
                    // The super call runs after the background is drawn, so the default
                    // translation of the row is applied on top of the painted strip.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            });

    @Override
    public void updateListStatus(List<ListItemModel> listItemModelList) {
        // Adapter callback: adopts the adapter's list as the model's items, persists it, and
        // refreshes the totals, keeping storage in step with row changes.
        gListModel.setItems(listItemModelList);
        gListSharedPrefUtil.saveList(gListModel);
        setTotalPrice();
    }

    @Override
    public void populateViewsForEdit(ListItemModel editItemPassedFromAdapter) {
        // Keeps the old values so addItems can find the row by its list position. The inputs are
        // filled from them.
        this.editItem = editItemPassedFromAdapter;
        autoTvSuggestion.setText(editItem.getItemName());
        etQuantity.setText(String.valueOf(editItem.getQuantity()));
        // A price of 0 shows as an empty field, matching addItems, where a blank price is stored
        // as 0.
        if(editItemPassedFromAdapter.getPrice()>0){
            etPrice.setText(Utility.getPriceInCurrency(editItemPassedFromAdapter.getPrice()));
        }else{
            etPrice.setText("");
        }
        // Scrolls back to the input area at the top so the fields being edited are visible.
        nestedScrollView.smoothScrollTo(0,0);
        AnimationUtil.rotateFabAddButton(fabAdd,this, new Handler());
    }

    //onSortFragmentInteraction(int position) Handles the interactions
    @Override
    public void onSortFragmentInteraction(int position) {
        // With zero or one item nothing is sorted. The sort reorders the model's list in place but
        // is not saved here, so the next reload in onResume brings back the stored order.
        if(gListModel.getItems().size()>1){
            switch (position){
                // Positions 0, 1 and 2 sort by name, category and price; any other value falls
                // back to name.
                case 0:
                    Collections.sort(gListModel.getItems(),new Sort.AlphabeticComparator());
                    resetRvAdapterWithSortedData();
                    break;

                case 1:
                    Collections.sort(gListModel.getItems(),new Sort.CategoryComparator());
                    resetRvAdapterWithSortedData();
                    break;

                case 2:
                    Collections.sort(gListModel.getItems(),new Sort.PriceComparator());
                    resetRvAdapterWithSortedData();
                    break;

                default:
                    // Default will be set to sort alphabetically
                    Collections.sort(gListModel.getItems(), new Sort.AlphabeticComparator());
                    resetRvAdapterWithSortedData();
                    break;
            }

        }
    }

    private void resetRvAdapterWithSortedData() {
        // A new adapter is built over the reordered list, rather than notifying the old one, so
        // every row is rebound.
        gListDetailsAdapter = new GListDetailsAdapter(this,gListModel.getItems(),rvListItems);
        rvListItems.setAdapter(gListDetailsAdapter);
    }

    private static final String FAB_TAG="fabTag";


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whether the button is in add or edit mode, plus the item being edited, so an edit
        // in progress survives recreation.
        outState.putString(FAB_TAG,(String)fabAdd.getTag());
        outState.putParcelable("editItem",editItem);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has set the add tag, so a saved tag overrides that default. The
        // restored tag picks the add or save icon. editItem is left unchanged when nothing was
        // saved for it.
        String fabTag = savedInstanceState.getString(FAB_TAG);
        if(savedInstanceState.getParcelable("editItem")!=null)
            editItem = savedInstanceState.getParcelable("editItem");

        if(fabTag!=null){
            fabAdd.setTag(fabTag);
            if(fabTag.equals(FABTAGADD)){
                fabAdd.setImageDrawable(Utility.getAppCompatDrawable(this,R.drawable.ic_add_black_36dp));
            }else if(fabTag.equals(FABTAGEDIT)){
                fabAdd.setImageDrawable(Utility.getAppCompatDrawable(this,R.drawable.ic_save_black_36dp));
            }
        }
    }

}
