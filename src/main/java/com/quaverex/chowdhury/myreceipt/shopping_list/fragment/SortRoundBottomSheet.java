/*
 * Shows three sort buttons in a bottom sheet dialog, each with an icon above its text, then
 * reports the chosen sort code to the host and closes. onAttach requires the host to implement
 * SortBottomSheetFragment.OnSortFragmentInteractionListener, the same contract the text-based sort
 * sheet uses, so one host can serve both sheets. onCreateView binds the buttons and sets their top
 * drawables, using one loading path on Lollipop and newer and another on older versions. Each
 * click calls the listener with 0, 1 or 2 and then dismisses the dialog.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaverex.chowdhury.myreceipt.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SortRoundBottomSheet#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SortRoundBottomSheet extends BottomSheetDialogFragment {


    @BindView(R.id.btAlpha)
    AppCompatButton btAlpha;
    @BindView(R.id.btCategory)
    AppCompatButton btCategory;
    @BindView(R.id.btPrice)
    AppCompatButton btPrice;

    /**
     * Host held between onAttach and onDetach. Because the type comes from
     * SortBottomSheetFragment, the codes must mean the same thing in both sheets.
     */
    private SortBottomSheetFragment.OnSortFragmentInteractionListener mListener;

    public SortRoundBottomSheet() {
        // Required empty public constructor
    }

    public static SortRoundBottomSheet newInstance() {
        SortRoundBottomSheet fragment = new SortRoundBottomSheet();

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
        View view = inflater.inflate(R.layout.fragment_sort_round_bottom_sheet, container, false);
        // The buttons must be bound before the drawables are set on them below.
        ButterKnife.bind(this,view);


        // Lollipop and newer load the vector icons through AppCompatResources; older versions
        // inflate them with VectorDrawableCompat. Both paths put each icon in the same slot of the
        // same button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable1 = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_sort_by_alpha_white_38dp);
            Drawable drawable2 = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_category_white_38dp);
            Drawable drawable3 = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_attach_money_white_38dp);
            // The four arguments are left, top, right and bottom. Filling only the second places
            // the icon above the label at its own intrinsic size.
            btAlpha.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
            btCategory.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
            btPrice.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
        }
        else {
            // The null third argument means no theme is applied when inflating the vector.
            VectorDrawableCompat drawable1 = VectorDrawableCompat.create
                    (getActivity().getResources(), R.drawable.ic_sort_by_alpha_white_38dp, null);
            btAlpha.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);

            VectorDrawableCompat drawable2 = VectorDrawableCompat.create
                    (getActivity().getResources(), R.drawable.ic_category_white_38dp, null);
            btCategory.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);

            VectorDrawableCompat drawable3 = VectorDrawableCompat.create
                    (getActivity().getResources(), R.drawable.ic_attach_money_white_38dp, null);
            btPrice.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
        }


        return view;
    }

    @OnClick(R.id.btAlpha)
    public void sortAlpha(){
        // The code reaches the host before dismiss closes the sheet. Alpha sends 0, category 1 and
        // price 2, the same values SortBottomSheetFragment sends.
        mListener.onSortFragmentInteraction(0);
        dismiss();
    }
    @OnClick(R.id.btCategory)
    public void sortCategory(){
        mListener.onSortFragmentInteraction(1);
        dismiss();
    }

    @OnClick(R.id.btPrice)
    public void sortPrice(){
        mListener.onSortFragmentInteraction(2);
        dismiss();
    }


    /**
     * Passes straight to the dialog's show and returns the id of the committed transaction.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here with a RuntimeException makes a missing listener show up as soon as the
        // sheet is attached, not on the first tap.
        if (context instanceof SortBottomSheetFragment.OnSortFragmentInteractionListener) {
            mListener = (SortBottomSheetFragment.OnSortFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSortFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
