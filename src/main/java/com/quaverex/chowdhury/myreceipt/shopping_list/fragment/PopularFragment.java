/*
 * Lists the catalog's popular item names for one shopping list. onCreate loads that list from the
 * fragment's arguments and the popular names through GListSharedPrefUtil. onCreateView binds the
 * recycler view and hands both to RvPopularAdapter. The data is read once in onCreate, so the rows
 * show storage as it stood when the fragment was created.
 */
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

    List<String> popularList;
    GListSharedPrefUtil gListSharedPrefUtil;
    GListModel gListModel;

    @BindView(R.id.rvPopular)
    RecyclerView rvPopular;

    RvPopularAdapter mRvPopularAdapter;

    /**
     * Data arrives through getArguments rather than constructor parameters, since the system
     * rebuilds fragments with this constructor.
     */
    public PopularFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gListSharedPrefUtil = new GListSharedPrefUtil(getContext());
        gListModel = gListSharedPrefUtil.retrieveSharedList(getArguments());
        popularList = gListSharedPrefUtil.retrievePopularList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular, container, false);
        // Binding must follow inflation, because rvPopular is looked up in the newly inflated
        // view.
        ButterKnife.bind(this, view);

        rvPopular.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPopularAdapter = new RvPopularAdapter(getContext(), popularList, gListModel);
        rvPopular.setAdapter(mRvPopularAdapter);

        return view;
    }
}
