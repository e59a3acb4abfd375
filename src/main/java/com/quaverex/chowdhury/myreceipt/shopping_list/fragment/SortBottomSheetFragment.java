/*
 * Offers three sort choices in a bottom sheet dialog and reports the chosen one to its host as an
 * int. onAttach requires the host context to implement OnSortFragmentInteractionListener and keeps
 * it as the listener. Tapping tvAlpha sends 0, tvCategory sends 1 and tvPrice sends 2. The
 * listener is dropped in onDetach, so clicks are forwarded only while the sheet is attached.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaverex.chowdhury.myreceipt.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SortBottomSheetFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SortBottomSheetFragment extends BottomSheetDialogFragment {



    /**
     * Host set in onAttach and cleared in onDetach.
     */
    private OnSortFragmentInteractionListener mListener;

    @BindView(R.id.tvAlpha)
    TextView tvAlpha;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvPrice)
    TextView tvPrice;


    public SortBottomSheetFragment() {
        // Required empty public constructor
    }

    public static SortBottomSheetFragment newInstance() {
        SortBottomSheetFragment fragment = new SortBottomSheetFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sort_bottom_sheet, container, false);
        // Binding fills the three text views and wires their clicks to the sort methods below.
        ButterKnife.bind(this,view);





        return view;
    }


    /**
     * Passes straight to the dialog's show, which returns the back-stack id of the committed
     * transaction.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    /**
     * Each click passes a fixed code to the host, which must map 0, 1 and 2 to its sort orders.
     * This sheet stays open after a choice.
     */
    @OnClick(R.id.tvAlpha)
    public void sortAlpha(){
        mListener.onSortFragmentInteraction(0);
    }
    @OnClick(R.id.tvCategory)
    public void sortCategory(){
        mListener.onSortFragmentInteraction(1);
    }

    @OnClick(R.id.tvPrice)
    public void sortPrice(){
        mListener.onSortFragmentInteraction(2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here with a RuntimeException, before
        // any click can happen.
        if (context instanceof OnSortFragmentInteractionListener) {
            mListener = (OnSortFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }




    /**
     * The id is 0, 1 or 2, depending on which sort option was tapped.
     */
    public interface OnSortFragmentInteractionListener {
        void onSortFragmentInteraction(int id);
    }


}
