/*
 * Drives a two-level catalog list in a RecyclerView. At level 1 the rows are category headings;
 * tapping one swaps dataList for that category's item names and moves to level 2, where each row
 * gets a quantity counter with add and remove buttons. The shared dataList, level and
 * lastSelectedCategory fields decide what every bind and click does, so they change together in
 * the heading click handler and in populateListOnBackPressed. Quantity changes are applied to the
 * adapter's itemList and reported to the hosting activity through OnCatalogInteractionCallback,
 * and action bar titles are set through the context as a CatalogActivity.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.Utilities.Utility;
import com.quaverex.chowdhury.myreceipt.shopping_list.AnimationUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.CatalogActivity;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.OnCatalogInteractionCallback;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.CategoryModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import java.util.ArrayList;
import java.util.List;

public class RVCategoryAdapter extends RecyclerView.Adapter<RVCategoryAdapter.ViewHolder> {

    String listName;
    String listNameKey;
    private Context mContext;
    private List<CategoryModel> categoryList;
    /**
     * Rows currently shown: headings at level 1, or the chosen category's item names at level 2.
     * The same list object is handed to every ViewHolder, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<String> dataList;
    private RecyclerView rvAnim;
    /**
     * 1 means category headings and 2 means the items of lastSelectedCategory; every bind and
     * click branches on it.
     */
    private int level = 1;
    private String lastSelectedCategory;
    private GListModel gListModel;
    private List<ListItemModel> itemList;

    private OnCatalogInteractionCallback mOnCatalogInteractionCallback;

    Handler animHandler;

    /**
     * The context is cast to OnCatalogInteractionCallback here and to CatalogActivity in
     * populateParentList, so any other context fails with a ClassCastException at construction.
     */
    public RVCategoryAdapter(Context context, List<CategoryModel> categories, RecyclerView rv, GListModel gListModel) {
        this.mContext = context;
        this.categoryList = categories;
        this.rvAnim = rv;
        this.gListModel = gListModel;
        this.itemList = gListModel.getItems();
        dataList = new ArrayList<>();

        mOnCatalogInteractionCallback = (OnCatalogInteractionCallback) context;

        populateParentList();

        animHandler = new Handler();
        listName = gListModel.getListName();
        listNameKey = gListModel.getListNameKey();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_child_category_selection_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, dataList, rvAnim);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvItem.setText(dataList.get(position));

        // Level 1 rows are plain headings, with the counters hidden and the text stretched to the
        // full row width.
        if (level == 1) {
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivRemove.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.GONE);
            holder.tvItem.setTextSize(16);
            holder.mView.setSelected(false);
            holder.tvItem.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;

        } else {                            // user hierarchy level 2
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.tvCount.setVisibility(View.VISIBLE);
            // A fixed pixel width, so the text shares the row with the count and the two icons.
            holder.tvItem.getLayoutParams().width = 200;
            holder.tvItem.setTextSize(16);

            //now populate the count scores from the list items
            if (itemList.size() > 0) {
                // Finds the stored item by ListItemModel equality, using a probe built from this
                // list, the row's item name and the current category. A hit marks the row as
                // selected and shows its saved quantity with coloured icons.
                int itemIndex = itemList.indexOf(new ListItemModel(listNameKey, listName,
                        dataList.get(position).toString(),
                        lastSelectedCategory, false, 0, 0, 0));
                if (itemIndex >= 0) {
                    holder.mView.setSelected(true);
                    holder.tvCount.setText(String.valueOf(itemList.get(itemIndex).getQuantity()));
                    holder.ivAdd.setImageDrawable(Utility.getAppCompatDrawable(mContext, R.drawable.ic_add_circle_blue_36dp));
                    holder.ivRemove.setImageDrawable(Utility.getAppCompatDrawable(mContext, R.drawable.ic_remove_circle_red_36dp));
                } else {
                    holder.mView.setSelected(false);
                    holder.tvCount.setText("0");
                    holder.ivAdd.setImageDrawable(Utility.getAppCompatDrawable(mContext, R.drawable.ic_add_circle_black_36dp));
                    holder.ivRemove.setImageDrawable(Utility.getAppCompatDrawable(mContext, R.drawable.ic_remove_circle_black_36dp));
                }

            } else {
                holder.mView.setSelected(false);
                holder.tvCount.setText("0");
                holder.ivAdd.setImageDrawable(Utility.getAppCompatDrawable(mContext, R.drawable.ic_add_circle_black_36dp));
                holder.ivRemove.setImageDrawable(Utility.getAppCompatDrawable(mContext, R.drawable.ic_remove_circle_black_36dp));
            }

        }

        // Only level 1 reacts. The tapped heading becomes lastSelectedCategory, its item names
        // replace dataList, the layout animation runs and level switches to 2.
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (level == 1) {

                    lastSelectedCategory = dataList.get(holder.getAdapterPosition());

                    populateChildList(holder.getAdapterPosition(), lastSelectedCategory);
                    AnimationUtil.runLayoutAnimation(rvAnim, RVCategoryAdapter.this);
                    level = 2;
                }

            }
        });

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (level == 2) {       //increase the total quantity of this item

                    // Parses the displayed count. At level 2, binding always writes a number here,
                    // so the text doubles as the current quantity.
                    int count = Integer.valueOf(holder.tvCount.getText().toString());
                    // A positive count means the item is already in itemList. For example, 2
                    // becomes 3, the stored quantity is set to 3, and editGListItem receives the
                    // same itemList index.
                    if (count > 0 ) {
                        count++;

                        AnimationUtil.rotateAddButtonToBlue(holder.ivAdd, animHandler);
                        int itemIndex = itemList.indexOf(new ListItemModel(listNameKey, listName,
                                dataList.get(position).toString(),
                                lastSelectedCategory, false, 0, -1, 0));


                        if (itemIndex >= 0) {
                            itemList.get(itemIndex).setQuantity(count);
                            mOnCatalogInteractionCallback.editGListItem(itemIndex, count);

                        }


                        holder.tvCount.setText(String.valueOf(count));
                    } else {
                        // Zero means the item is not listed yet. The count becomes 1, a new
                        // ListItemModel with quantity 1 is appended to itemList and passed to
                        // addGListItem, and both icons turn coloured.
                        count++;

                        AnimationUtil.rotateAddButtonToBlue(holder.ivAdd, animHandler);
                        AnimationUtil.rotateMinusButtonToRed(holder.ivRemove, animHandler);

                        ListItemModel listItem = new ListItemModel(listNameKey, listName,
                                dataList.get(position).toString(),
                                lastSelectedCategory, false, count, -1, 0);
                        itemList.add(listItem);

                        mOnCatalogInteractionCallback.addGListItem(listItem);


                        holder.tvCount.setText(String.valueOf(count));
                    }


                }

            }
        });

        //decrease the quantity of this item, removing it when it reaches zero
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (level == 2) {
                    // Zero counts are ignored, so the quantity never drops below 0. For example, 3
                    // becomes 2 and is saved through editGListItem, while 1 becomes 0: the entry
                    // is removed from itemList, removeGListItem gets its former index, and the row
                    // is deselected with black icons.
                    int count = Integer.valueOf(holder.tvCount.getText().toString());

                    if (count > 0) {

                        count--;

                        AnimationUtil.rotateMinusButtonToRed(holder.ivRemove, animHandler);

                        //now search for the  item in the items list and if it exists, update the quantity
                        int itemIndex = itemList.indexOf(new ListItemModel(listNameKey, listName,
                                dataList.get(position).toString(),
                                lastSelectedCategory, false, 0, 0, 0));

                        if (itemIndex >= 0) {
                            if (count > 0) {
                                itemList.get(itemIndex).setQuantity(count);
                                mOnCatalogInteractionCallback.editGListItem(itemIndex, count);
                            } else {
                                //remove the item from the list
                                itemList.remove(itemIndex);
                                mOnCatalogInteractionCallback.removeGListItem(itemIndex);

                                //update views
                                holder.mView.setSelected(false);

                                AnimationUtil.rotateAddButtonToBlack(holder.ivAdd, animHandler);
                                AnimationUtil.rotateMinusButtonToBlack(holder.ivRemove, animHandler);

                            }
                        }

                        // The displayed count changes even when no stored entry matched the probe.
                        holder.tvCount.setText(String.valueOf(count));
                    }


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Refills dataList with every category heading, in categoryList order, and resets the action
     * bar title. It does not notify the adapter itself.
     */
    private void populateParentList() {
        ((CatalogActivity) mContext).getSupportActionBar().setTitle("Select items");
        dataList.clear();
        for (CategoryModel category : categoryList) {
            dataList.add(category.getHeading());
        }
    }


    /**
     * position indexes categoryList. It lines up with dataList only while the level 1 headings are
     * shown, which is the case when the heading click calls this.
     */
    private void populateChildList(int position, String lastSelectedCategory) {
        dataList.clear();
        ((CatalogActivity) mContext).getSupportActionBar().setTitle(lastSelectedCategory);
        dataList.addAll(categoryList.get(position).getItemList());
    }


    /**
     * Returns to level 1 after a back press, mirroring the heading click: headings are restored,
     * the back animation runs and level is reset.
     */
    public void populateListOnBackPressed() {
        populateParentList();
        AnimationUtil.runBackLayoutAnimation(rvAnim, this);
        level = 1;
    }


    /**
     * Holds the bound row views. mView is the whole row, and its selected state marks an item that
     * is present in itemList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItem)
        TextView tvItem;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.ivAdd)
        AppCompatImageView ivAdd;
        @BindView(R.id.ivRemove)
        AppCompatImageView ivRemove;

        List<CategoryModel> categoryList;
        List<String> dataList;
        RecyclerView rvAnim;

        View mView;


        public ViewHolder(final View itemView, List<String> dataList, RecyclerView rvAnim) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mView = itemView;
            this.dataList = dataList;
            this.rvAnim = rvAnim;


        }

    }



    public interface CategoryAdapterCallback {
        void updateGListByItem(ListItemModel listItemModel);

        void updateGList(List<ListItemModel> listItemModelList);
    }


}
