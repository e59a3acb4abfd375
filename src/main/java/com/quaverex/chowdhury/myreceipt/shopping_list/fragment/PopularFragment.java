package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.GListSharedPrefUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.adapter.RvPopularAdapter;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;

import java.util.List;

/**
 * Shows the popular item names for the shopping list chosen by the "gListKey" argument; names
 * already in the list show their quantity.
 */
public class PopularFragment extends Fragment {
    private static final String TAG = "PopularFragment";

    String gListKey;
    List<String> popularList;
    GListSharedPrefUtil gListSharedPrefUtil;
    GListModel gListModel;

    @BindView(R.id.rvPopular)
    RecyclerView rvPopular;

    RvPopularAdapter mRvPopularAdapter;

    public PopularFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            gListKey = getArguments().getString("gListKey");
        }

        gListSharedPrefUtil = new GListSharedPrefUtil(getContext());
        // Both tabs get the same arguments Bundle: the first one leaves the list there, so both
        // adapters change one list, whose positions CatalogActivity follows.
        gListModel = getArguments().getParcelable("gListModel");
        if (gListModel == null) {
            gListModel = gListSharedPrefUtil.retrieveList(gListKey);
            getArguments().putParcelable("gListModel", gListModel);
        }
        popularList = gListSharedPrefUtil.retrievePopularList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular, container, false);
        ButterKnife.bind(this, view);

        rvPopular.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPopularAdapter = new RvPopularAdapter(getContext(), popularList, gListModel);
        rvPopular.setAdapter(mRvPopularAdapter);

        return view;
    }
}
