/*
 * Backs a RecyclerView of shopping list items. The list is sorted once on construction, then
 * changed in place by add, addToTop, remove and move, each followed by matching notify calls so
 * the rows redraw. The context must be a GListDetailsActivity that also implements
 * ActivityCommunicator. The activity is asked to open an item for editing after a long press or a
 * price tap, and it receives the whole list when purchase state or removals change. Ticking a row
 * marks it purchased and, after 500 ms, moves it to the bottom; unticking moves it to the top. The
 * adapter-wide letTouch flag blocks further checkbox taps until that move has run.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.Utilities.Utility;
import com.quaverex.chowdhury.myreceipt.shopping_list.activity.GListDetailsActivity;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GListDetailsAdapter extends RecyclerView.Adapter<GListDetailsAdapter.ViewHolder> {
    private Context mContext;
    private List<ListItemModel> gListData;
    /**
     * Holds the items swiped away; undoing a removal takes the item back off this list.
     */
    private List<ListItemModel> gListDataToRemove;
    private ActivityCommunicator activityCommunicator;
    private GListDetailsActivity gListDetailsActivity;
    private RecyclerView rvListItems;
    LinearLayoutManager layoutManager;
    Handler handler;
    /**
     * Shared by every ViewHolder, so only one pending check or uncheck move can exist across the
     * whole list, not one per row.
     */
    boolean letTouch = true;

    public GListDetailsAdapter(Context mContext, List<ListItemModel> listItems, RecyclerView rvListItems) {
        this.mContext = mContext;
        gListData = listItems;
        gListDataToRemove = new ArrayList<>();
        // Sorts the caller's list in place by ListItemModel's natural order. gListData is that
        // same list object, so the caller also sees every later change.
        Collections.sort(listItems);
        // Both casts throw ClassCastException unless the context is a GListDetailsActivity that
        // implements ActivityCommunicator.
        activityCommunicator = (ActivityCommunicator) this.mContext;
        gListDetailsActivity = (GListDetailsActivity) this.mContext;
        handler = new Handler();
        this.rvListItems = rvListItems;
        // Assumes the RecyclerView already has a LinearLayoutManager. It is used to scroll back to
        // the top when an item is opened for editing.
        layoutManager = (LinearLayoutManager) rvListItems.getLayoutManager();
    }

    @Override
    public GListDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_glist_item_row, parent, false);
        GListDetailsAdapter.ViewHolder viewHolder = new GListDetailsAdapter.ViewHolder(v, mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GListDetailsAdapter.ViewHolder holder, final int position) {

        if (gListData.get(position).getPurchased()) {
            // Binding passes false as the second argument, while a tap in clickCheckButton passes
            // true. Binding only restores the stored state; a tap is the user's change.
            holder.cbItem.setChecked(true, false);
        } else {
            holder.cbItem.setChecked(false, false);
        }

        holder.tvItem.setText(gListData.get(position).getItemName());
        int count = gListData.get(position).getQuantity();
        holder.tvCount.setText(String.valueOf(count));
        // A price of zero or less leaves the price cell empty.
        if (gListData.get(position).getPrice() > 0) {

            holder.tvPrice.setText(getPriceDesc(gListData.get(position).getQuantity(), gListData.get(position).getPrice()));
        } else {
            holder.tvPrice.setText("");
        }
        holder.mItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // position is the value captured when the row was bound. It is stored on the item
                // so the edit views know which row the item came from.
                gListData.get(position).setListPosition(position);
                activityCommunicator.populateViewsForEdit(gListData.get(position));
                layoutManager.scrollToPositionWithOffset(0, 0);
                return true;
            }
        });
    }

    /**
     * Builds a two-line label: the line total, then "(countXunit)" at 60% size. For example, count
     * 3 and price 250 give getPriceInCurrency(750), a newline, then "(3X" +
     * getPriceInCurrency(250) + ")". The span starts at the end of the total, so it covers the
     * newline and the bracketed part.
     */
    private SpannableString getPriceDesc(int count, int price) {
        String priceDesc = Utility.getPriceInCurrency(price * count);
        String quantity = "(" + count + "X" + Utility.getPriceInCurrency(price) + ")";
        String str = priceDesc + "\n" + quantity;
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new RelativeSizeSpan(.6f), priceDesc.length(), str.length(), 0);
        return spanString;
    }

    @Override
    public int getItemCount() {
        return gListData.size();
    }

    public void add(ListItemModel listItem) {
        gListData.add(listItem);
        notifyItemInserted(getItemCount() - 1);
        // The first item added to an empty list makes the activity switch from its empty view to
        // the list.
        if (gListData.size() == 1) {
            gListDetailsActivity.displayRecyclerView();
        }
    }

    public void addToTop(ListItemModel listItem) {
        gListData.add(0, listItem);
        // Unlike add, this reports the list to the activity.
        activityCommunicator.updateListStatus(gListData);
        notifyItemInserted(0);
        // Every row below the insert moves down by one, so all rows are rebound from index 0.
        notifyItemRangeChanged(0, gListData.size());
    }

    public void remove(int position) {
        gListData.remove(position);
        notifyItemRemoved(position);
        // Rows after position move up by one and are rebound, so their bound positions stay
        // current.
        notifyItemRangeChanged(position, gListData.size());
    }

    /**
     * Removes the swiped row at once and shows a snackbar with an undo action. Undo puts the same
     * object back at its old index and takes it off gListDataToRemove. The activity receives the
     * list only when the snackbar closes, whether by undo or by timing out. If the list is empty
     * at that point, the activity switches to its empty view.
     */
    public void onItemRemove(final RecyclerView.ViewHolder viewHolder, final RecyclerView mRecyclerView) {
        // Read before remove() runs, so the undo still knows where the item was.
        final int adapterPosition = viewHolder.getAdapterPosition();
        final ListItemModel itemToRemove = gListData.get(adapterPosition);
        Snackbar snackbar = Snackbar
                .make(mRecyclerView, mContext.getString(R.string.removed_from_device), Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gListData.add(adapterPosition, itemToRemove);
                        notifyItemInserted(adapterPosition);
                        notifyItemRangeChanged(adapterPosition, gListData.size());
                        mRecyclerView.scrollToPosition(adapterPosition);
                        gListDataToRemove.remove(itemToRemove);
                    }
                });
        snackbar.show();
        remove(adapterPosition);
        gListDataToRemove.add(itemToRemove);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                activityCommunicator.updateListStatus(gListData);
                if (gListData.size() == 0) {
                    gListDetailsActivity.displayNoDataView();
                }
            }

            @Override
            public void onShown(Snackbar snackbar) {
            }
        });
    }

    /**
     * Takes the item object from the caller rather than reading it at fromPosition. Every row
     * between the two positions shifts, so rebinding starts at the lower one; for example, a move
     * from 5 to 2 rebinds from index 2.
     */
    public void move(int fromPosition, int toPosition, ListItemModel listItem) {
        gListData.remove(fromPosition);
        gListData.add(toPosition, listItem);
        notifyItemMoved(fromPosition, toPosition);
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), gListData.size());
    }

    /**
     * The index of this very item, or -1; indexOf would match another item of the same name and
     * category.
     */
    private int indexOfItem(ListItemModel item) {
        for (int i = 0; i < gListData.size(); i++) {
            if (gListData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Implemented by the host activity. populateViewsForEdit gets an item whose listPosition has
     * just been set; updateListStatus gets the adapter's live list.
     */
    public interface ActivityCommunicator {
        void populateViewsForEdit(ListItemModel item);

        void updateListStatus(List<ListItemModel> gListData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbItem)
        AnimCheckBox cbItem;
        @BindView(R.id.tvItem)
        TextView tvItem;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        Context mContext;
        View mItemView;

        /**
         * Reopens the shared letTouch gate once a delayed move has run.
         */
        Handler mTouchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.d("ViewHolder:", "Message received");
                letTouch = true;
            }
        };

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads getAdapterPosition when the click happens, unlike the long-click listener, which
         * uses the position from bind time.
         */
        @OnClick(R.id.tvPrice)
        public void editPrice() {

            gListData.get(getAdapterPosition()).setListPosition(getAdapterPosition());
            activityCommunicator.populateViewsForEdit(gListData.get(getAdapterPosition()));
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

        /**
         * Acts only on ACTION_UP while the gate is open, so one tap gives one toggle; any other
         * event returns false and is not consumed. It toggles the checkbox with animation, stores
         * the purchased state, reports the list, then schedules the row move.
         */
        @OnTouch(R.id.cbItem)
        public boolean clickCheckButton(View view, MotionEvent motionEvent) {

            if (letTouch && motionEvent.getAction() == MotionEvent.ACTION_UP) {

                // Closed here and reopened by mTouchHandler after the delayed move, or at once
                // when there is nothing to move.
                letTouch = false;
                if (cbItem.isChecked()) {
                    cbItem.setChecked(false, true);

                } else {
                    cbItem.setChecked(true, true);
                }
                try {
                    final ListItemModel item = gListData.get(getAdapterPosition());
                    if (cbItem.isChecked()) {

                        item.setPurchased(true);
                        activityCommunicator.updateListStatus(gListData);
                        // A list with one item has nowhere to move the row, so the gate reopens
                        // straight away.
                        if (gListData.size() > 1) {
                            // The 500 ms delay lets the check animation finish before the row
                            // jumps to the bottom. The item is found again by identity because its
                            // index may have changed in the meantime, and is left alone if it was
                            // swiped away.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    int index = indexOfItem(item);
                                    if (index >= 0) {
                                        remove(index);
                                        add(item);
                                    }
                                    // Sent whether or not the item was still found, so the gate
                                    // reopens after every scheduled move.
                                    mTouchHandler.sendMessage(new Message());
                                }
                            }, 500);
                        } else {
                            letTouch = true;
                        }


                    } else {

                        item.setPurchased(false);
                        activityCommunicator.updateListStatus(gListData);
                        if (gListData.size() > 1) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    int index = indexOfItem(item);
                                    if (index >= 0) {
                                        remove(index);
                                        // addToTop also reports the list to the activity and
                                        // rebinds every row.
                                        addToTop(item);
                                    }
                                    mTouchHandler.sendMessage(new Message());
                                }
                            }, 500);
                        } else {
                            letTouch = true;
                        }
                    }

                    // Returning true keeps the checkbox's own touch handling from running on this
                    // ACTION_UP, so the toggle above is the only one.
                    return true;
                } catch (ArrayIndexOutOfBoundsException exc) {
                    letTouch = true;
                    return false;
                }


            }

            return false;
        }

        /**
         * Lets code outside the touch handler reopen the shared gate.
         */
        public void setTouchTrue() {
            letTouch = true;

        }
    }
}
