/*
 * Shows a list of popular item names, each with a count and add and remove icons, and keeps the
 * entries of one shopping list (gListModel) in step with taps on those icons. getItemViewType
 * searches itemList for a row's name to pick a highlighted layout for names already in the list
 * and a plain one otherwise. onBindViewHolder then fills the count from the matching entry, or
 * with 0. Taps reach addQuantity and reduceQuantity through the view holders, which change
 * itemList and report each add, edit or removal to the hosting context through
 * OnCatalogInteractionCallback.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.Utilities.Utility;
import com.quaverex.chowdhury.myreceipt.shopping_list.AnimationUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.GListSharedPrefUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.OnCatalogInteractionCallback;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.CategoryModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import java.util.List;

public class RvPopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    List<String> popularDataList;
    /**
     * Taken from gListModel.getItems() at construction; all lookups, additions and removals here
     * act on this list.
     */
    List<ListItemModel> itemList;
    private OnCatalogInteractionCallback mOnCatalogInteractionCallback;
    GListModel gListModel;
    Handler animHandler;
    List<CategoryModel> categoryList;
    GListSharedPrefUtil gListSharedPrefUtil;
    String listName, listNameKey;
    /**
     * Written by every getItemViewType call, so it holds the result for whichever position was
     * asked last, not for any fixed row.
     */
    int index;

    public RvPopularAdapter(Context context, List<String> popularDataList,
                            GListModel gListModel) {
        this.popularDataList = popularDataList;
        mContext = context;
        gListSharedPrefUtil = new GListSharedPrefUtil(context);
        this.gListModel = gListModel;
        this.itemList = gListModel.getItems();
        // Categories are loaded once; getCategory reads only this snapshot.
        this.categoryList = Utility.loadCategories(context);
        animHandler = new Handler();
        // The context must implement OnCatalogInteractionCallback, or this cast throws
        // ClassCastException at construction.
        mOnCatalogInteractionCallback = (OnCatalogInteractionCallback) mContext;
        this.listName = gListModel.getListName();
        this.listNameKey = gListModel.getListNameKey();

    }


    // Looks up the matching list entry in index, which decides the row's view type
    @Override
    public int getItemViewType(final int position) {
        index = itemList.indexOf(new ListItemModel(listNameKey, listName, popularDataList.get(position).toString(),
                getCategory(popularDataList.get(position).toString()), false, 0, 0,0));
        // A hit (index 0 or more) picks the highlighted layout and -1 picks the plain one; the
        // layout id itself serves as the view type that onCreateViewHolder switches on.
        if (index >= 0) {
            return R.layout.item_color_child_category_selection_row;
        } else {
            return R.layout.item_child_category_selection_row;

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder vh;
        View v;

        // Because the view type is a layout id, each case picks both the layout to inflate and the
        // holder class.
        switch (viewType) {
            case R.layout.item_child_category_selection_row:
                v = LayoutInflater.from(mContext).inflate(R.layout.item_child_category_selection_row, parent, false);
                vh = new DataViewHolder(v);
                break;

            case R.layout.item_color_child_category_selection_row:
                v = LayoutInflater.from(mContext).inflate(R.layout.item_color_child_category_selection_row, parent, false);
                vh = new ColorDataViewHolder(v);
                break;
            // Only reached if getItemViewType returns some other id, which it never does.
            default:
                v = LayoutInflater.from(mContext).inflate(R.layout.item_row_admob, parent, false);
                vh = new DataViewHolder(v);
                break;
        }


        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {

        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.tvItem.setText(popularDataList.get(pos).toString());
            // Holders are reused, and a tap on add can leave a plain row showing a nonzero count,
            // so selection and count are reset on every bind.
            dataViewHolder.mView.setSelected(false);
            dataViewHolder.tvCount.setText("0");
        } else if (holder instanceof ColorDataViewHolder) {
            ColorDataViewHolder colorDataViewHolder = (ColorDataViewHolder) holder;
            colorDataViewHolder.tvItem.setText(popularDataList.get(pos).toString());
            colorDataViewHolder.mView.setSelected(true);
            // Looks the entry up again, as getItemViewType may have run for other positions since.
            int index = itemList.indexOf(new ListItemModel(listNameKey, listName, popularDataList.get(pos).toString(),
                    getCategory(popularDataList.get(pos).toString()), false, 0, 0,0));
            // The probe is found through ListItemModel.equals, and the shown count is the stored
            // quantity of that entry.
            colorDataViewHolder.tvCount.setText(String.valueOf(itemList.get(index).getQuantity()));
        }
    }


    @Override
    public int getItemCount() {
        return popularDataList.size();
    }

    /**
     * Holder for names already present in itemList; onBindViewHolder marks its view as selected.
     */
    public class ColorDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItem)
        TextView tvItem;

        @BindView(R.id.tvCount)
        TextView tvCount;

        @BindView(R.id.ivAdd)
        AppCompatImageView ivAdd;

        @BindView(R.id.ivRemove)
        AppCompatImageView ivRemove;
        Handler handler;
        View mView;

        public ColorDataViewHolder(View v) {
            super(v);
            // Fills the @BindView fields and attaches the @OnClick handlers, so it must run before
            // any of those fields is read.
            ButterKnife.bind(this, v);
            mView = v;
            handler = new Handler();
        }

        @OnClick(R.id.ivAdd)
        public void addQuantity() {
            // getAdapterPosition gives the row's current position, which indexes popularDataList
            // in the adapter method.
            RvPopularAdapter.this.addQuantity(mView, tvCount, ivAdd, ivRemove, getAdapterPosition());
        }

        @OnClick(R.id.ivRemove)
        public void reduceQuantity() {
            RvPopularAdapter.this.reduceQuantity(mView, tvCount, ivAdd, ivRemove, getAdapterPosition());
        }
    }

    /**
     * Holder for names not yet in itemList; after a tap on add it keeps this class until the row
     * gets a new holder.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvItem)
        TextView tvItem;

        @BindView(R.id.tvCount)
        TextView tvCount;

        @BindView(R.id.ivAdd)
        ImageView ivAdd;

        @BindView(R.id.ivRemove)
        ImageView ivRemove;
        Handler handler;
        View mView;

        public DataViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            mView = v;

            handler = new Handler();
        }

        @OnClick(R.id.ivAdd)
        public void addQuantity() {
            RvPopularAdapter.this.addQuantity(mView, tvCount, ivAdd, ivRemove, getAdapterPosition());
        }

        @OnClick(R.id.ivRemove)
        public void reduceQuantity() {
            RvPopularAdapter.this.reduceQuantity(mView, tvCount, ivAdd, ivRemove, getAdapterPosition());
        }
    }

    /**
     * The starting value is the count shown in tvCount, which must therefore hold an integer. With
     * a count above zero, the matching entry, if one is found, gets the new quantity and
     * editGListItem receives its index, for example "2" becomes 3. With a count of zero, a new
     * ListItemModel with quantity 1 is appended to itemList and reported through addGListItem, and
     * both icons are recoloured.
     */
    public void addQuantity(View view, TextView tvCount, ImageView ivAdd, ImageView ivRemove, int position) {


        int newQuantity = Integer.valueOf(tvCount.getText().toString());
        if (newQuantity > 0) {
            newQuantity++;
            AnimationUtil.rotateAddButtonToBlue(ivAdd, animHandler);
            int index = itemList.indexOf(new ListItemModel(listNameKey, listName, popularDataList.get(position).toString(),
                    getCategory(popularDataList.get(position).toString()), false, 0, -1,0));
            // If no entry matches, only the shown count changes.
            if (index >= 0) {

                itemList.get(index).setQuantity(newQuantity);
                mOnCatalogInteractionCallback.editGListItem(index, newQuantity);
            }
            tvCount.setText(String.valueOf(newQuantity));

        } else {
            newQuantity++;
            AnimationUtil.rotateAddButtonToBlue(ivAdd, animHandler);
            AnimationUtil.rotateMinusButtonToRed(ivRemove, animHandler);
            ListItemModel listItemModel = new ListItemModel(listNameKey, listName,
                    popularDataList.get(position).toString(),
                    getCategory(popularDataList.get(position).toString()), false, newQuantity, -1,0);
            itemList.add(listItemModel);
            tvCount.setText(String.valueOf(newQuantity));
            mOnCatalogInteractionCallback.addGListItem(listItemModel);

        }
    }

    /**
     * A count of zero is left as it is. Otherwise the count drops by one: from 3 to 2 the entry's
     * quantity is updated and editGListItem is told; from 1 to 0 the entry is removed from
     * itemList, removeGListItem gets its index, the row is deselected and both icons turn black.
     */
    public void reduceQuantity(View view, TextView tvCount, ImageView ivAdd, ImageView ivRemove, int position) {

        int newQuantity = Integer.valueOf(tvCount.getText().toString());
        if (newQuantity > 0) {
            newQuantity--;
            AnimationUtil.rotateMinusButtonToRed(ivRemove, animHandler);
            int index = itemList.indexOf(new ListItemModel(listNameKey,
                    listName, popularDataList.get(position).toString(),
                    getCategory(popularDataList.get(position).toString()), false, 0, 0,0));
            if (index >= 0) {
                if (newQuantity > 0)
                {
                    itemList.get(index).setQuantity(newQuantity);
                    mOnCatalogInteractionCallback.editGListItem(index, newQuantity);
                }
                else
                {
                    itemList.remove(index);
                    mOnCatalogInteractionCallback.removeGListItem(index);
                    view.setSelected(false);

                    AnimationUtil.rotateAddButtonToBlack(ivAdd, animHandler);
                    AnimationUtil.rotateMinusButtonToBlack(ivRemove, animHandler);

                }

            }
            // The shown count is updated even when no entry matched.
            tvCount.setText(String.valueOf(newQuantity));
        }
    }


    /**
     * Checks the categories in order and returns the heading of the first one whose item list
     * contains the exact name, so a name under two categories gets the first heading. A name
     * listed under no category yields "custom_category".
     */
    public String getCategory(String item) {

        for (CategoryModel categoryModel : categoryList) {
            if (categoryModel.getItemList().contains(item)) {
                return categoryModel.getHeading();
            }
        }
        return "custom_category";
    }
}
