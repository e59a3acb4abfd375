/*
 * Feeds a RecyclerView a list of receipt records with a banner ad row at every tenth position
 * after the first, so adapter positions and list indexes differ and getRealPosition converts
 * between them. getItemViewType picks a layout for each position, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder either fills a data row from the list or loads the shared
 * ad request into an ad row. Each data row's popup menu can open the receipt screen or delete the
 * record from the store. After a delete, removeItem drops the record from the list and tells the
 * hosting activity when the list becomes empty.
 */
package com.quaverex.chowdhury.myreceipt.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.activity.DataViewActivity;
import com.quaverex.chowdhury.myreceipt.activity.ReceiptViewActivity;
import com.quaverex.chowdhury.myreceipt.models.DataModel;

import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RvAdapter";

    private static final int CONTENT = 0;
    private static final int AD = 1;
    /**
     * Spacing of the ad rows; getItemViewType, getItemCount and getRealPosition all depend on it,
     * so they shift together if it changes.
     */
    private static final int LIST_AD_DELTA = 10;

    Context mContext;
    DataViewActivity mActivityCommunication;
    List<DataModel> dataList;
    AdRequest adRequest;

    public RvAdapter(Context mContext, List<DataModel> dataList,AdRequest adRequest) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.adRequest=adRequest;
        // The cast means the adapter can only be built with a DataViewActivity as its context; any
        // other context throws ClassCastException here.
        this.mActivityCommunication =(DataViewActivity)mContext;
    }

    /**
     * Callback that removeItem uses once the last record is gone; the adapter reaches it through
     * the DataViewActivity field.
     */
    public interface ActivityCommunication{
        void updateUi();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types, so onCreateViewHolder can inflate the id it is given
        // directly.
        int type ;
        // Position 0 is excluded so the list never opens with an ad; e.g. position 9 is data and
        // position 10 is an ad.
        if (position > 0 &&position % LIST_AD_DELTA == 0) {
            type = R.layout.item_row_admob;
        }else {
            type = R.layout.item_card_data_view;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case R.layout.item_row_admob:
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_row_admob, parent, false);
                viewHolder = new AdmobViewHolder(v);
                break;
            case R.layout.item_card_data_view:
                View v2 = LayoutInflater.from(mContext).inflate(R.layout.item_card_data_view, parent, false);
                viewHolder = new DataViewHolder(v2,mContext);
                break;

            // Any other view type falls back to an ad row, so the method never returns null.
            default:
                View v3 = LayoutInflater.from(mContext).inflate(R.layout.item_row_admob, parent, false);
                viewHolder = new AdmobViewHolder(v3);
                break;
        }
        return viewHolder;
    }


    /**
     * Not static, so that a delete in a row can call the adapter's removeItem.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {
        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.tvStoreName) TextView tvStoreName;
        @BindView(R.id.ivMenuIcon) ImageView ivMenuIcon;
        @BindView(R.id.tvPrice)TextView tvPrice;
        Context mContext;
        DataAdapter info;
        DataModel dataModel;
        View mView;

        public DataViewHolder(View itemView, Context mContext) {
            // Provide a reference to the views for each data item
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.mContext=mContext;
            // Each holder keeps its own DataAdapter, which only the delete path below uses.
            info=new DataAdapter(mContext);
            mView=itemView;

        }
        /**
         * Both menu actions read dataModel, so it must be set before a menu choice;
         * onBindViewHolder sets it on every bind, which keeps a recycled holder pointing at its
         * current record.
         */
        public void setData(DataModel dataModel){
            this.dataModel=dataModel;
        }

        @OnClick(R.id.ivMenuIcon)
        public void clickMenu(){

            // The popup is anchored to the icon and reports the chosen item back to this holder's
            // onMenuItemClick.
            PopupMenu popupMenu=new PopupMenu(mContext,ivMenuIcon);
            MenuInflater menuInflater=popupMenu.getMenuInflater();
            menuInflater.inflate(R.menu.popup_menu,popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();

        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()){
                case R.id.menu_view_receipt:
                    Intent intent=new Intent(mContext,ReceiptViewActivity.class);
                    // The receipt screen receives the record's receipt value under the extra key
                    // receiptName.
                    intent.putExtra("receiptName",dataModel.getReceipt());
                    mContext.startActivity(intent);
                    break;
                case R.id.menu_delete:
                    // The record store is opened and closed only on Yes.
                    new AlertDialog.Builder(mView.getContext(),R.style.AlertDialogTheme)
                            .setTitle("Delete Record")
                            .setMessage("Please confirm before you delete the record.")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The delete result is not checked, but the toast and row
                                    // removal follow only a delete that did not throw; the store
                                    // is closed in finally either way.
                                    try {
                                        info.open();
                                        // The id is held as a string; if it does not parse, the
                                        // exception lands in the catch and the not-deleted toast
                                        // is shown.
                                        info.deleteRecord(Integer.parseInt(dataModel.getId()));
                                        Toast.makeText(mContext,"Record deleted successfully",Toast.LENGTH_SHORT).show();
                                        // getAdapterPosition is read at click time, so it gives
                                        // the row's current position, ads included, which
                                        // removeItem maps back to a list index.
                                        removeItem(getAdapterPosition());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        Toast.makeText(mContext,"Record was not deleted!",Toast.LENGTH_SHORT).show();
                                    }finally {
                                        info.close();
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(mContext,"Record was not deleted!",Toast.LENGTH_SHORT).show();
                                }
                            })
                            .show();
                    break;
            }

            // Returns false for every item, so the click is never reported as handled.
            return false;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, not the position, decides how the row is filled.
        if (holder instanceof DataViewHolder) {
            // Each data field is read at the list index given by getRealPosition; e.g. position 11
            // maps to 11 - 1 = 10, the eleventh record.
            Log.d(TAG, "DataViewHolder:(pos):" + position + "-->(adapter pos):" + holder.getAdapterPosition());
            ((DataViewHolder) holder).setData(dataList.get(getRealPosition(position)));
            ((DataViewHolder)holder).tvDate.setText(dataList.get(getRealPosition(position)).getDate());
            ((DataViewHolder)holder).tvStoreName.setText(dataList.get(getRealPosition(position)).getShop());
            ((DataViewHolder)holder).tvPrice.setText(dataList.get(getRealPosition(position)).getAmount());

        } else if (holder instanceof AdmobViewHolder) {
            // Every bind of an ad row starts a new load with the same shared AdRequest.
            Log.d(TAG, "AdmobViewHolder:(pos):" + position + "-->(adapter pos):" + holder.getAdapterPosition());
            ((AdmobViewHolder) holder).mAdView.loadAd(adRequest);
        }

    }

    @Override
    public int getItemCount() {
        int val =0;
        // Ads sit at positions 10, 20, 30..., so after the first ten data items each ad leads up
        // to nine more, which takes (size - 2) / 9 ads: e.g. 25 items give 2 ads and a count of
        // 27, 29 items 3 ads; exactly 10 items give no ad.
        if (dataList.size()>0 && dataList.size()>LIST_AD_DELTA){
             val=(dataList.size()-2)/(LIST_AD_DELTA - 1); //determine how many ad should I show according to data list size
        }
        return dataList.size()+val;
    }

    public void removeItem(int pos) {
        // The dataList index leaves out the ad rows, while changes are reported with pos, the
        // adapter position that includes them.
        int realPosition = getRealPosition(pos);
        dataList.remove(realPosition);
        notifyItemRemoved(pos);
        // Rebinds the rows from pos onward so that they show the records at their shifted list
        // indexes.
        notifyItemRangeChanged(pos, dataList.size());
        if (dataList.size()==0){
            // Once no records remain, the activity is told so that it can update its screen.
            mActivityCommunication.updateUi();
        }
    }

    /**
     * Maps an adapter position to the matching index in dataList by
     * subtracting the ad rows that come before it.
     */
    private int getRealPosition(int position) {
        // E.g. position 25 has ads at 10 and 20 before it, so it maps to 25 - 2 = 23; positions 0
        // to 9 map to themselves.
        return position - (position / LIST_AD_DELTA);
    }


}
