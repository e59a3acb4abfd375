/*
 * Shows a scrollable list of categories for one shopping list, with rows animating into place.
 * onCreate reads the list key from the arguments, loads the saved list model through
 * GListSharedPrefUtil and the categories through Utility, and keeps both in fields. onCreateView
 * runs after it and passes them, together with the RecyclerView, to RVCategoryAdapter. The back
 * image hands its work to that adapter, so the adapter must exist before a click can be handled.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.Utilities.Utility;
import com.quaverex.chowdhury.myreceipt.shopping_list.GListSharedPrefUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.adapter.RVCategoryAdapter;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.CategoryModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;

import java.util.List;

public class CategoryFragment extends Fragment {
    private static final String TAG = "CategoryFragment";

    /**
     * List key read from the "gListKey" argument in onCreate.
     */
    String gListKey;
    List<CategoryModel> categoryList;
    GListSharedPrefUtil gListSharedPrefUtil;
    GListModel gListModel;

    @BindView(R.id.rvAnim)
    RecyclerView rvAnim;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    RVCategoryAdapter mRecyclerViewAdapter;

    public CategoryFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the fragment with gListKey stored under "gListKey", which onCreate reads back. The
     * arguments Bundle is kept by the framework when the fragment is recreated.
     */
    public static CategoryFragment newInstance(String gListKey, String key6) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString("gListKey", gListKey);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the loaded list model and categories across configuration
        // changes such as rotation, so onCreate does not run again for this instance.
        setRetainInstance(true);
        // Turns on AppCompat support for using vector drawables from resources on older platform
        // versions; this setting is static and applies to the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // With no arguments, gListKey stays null.
        if (getArguments() != null) {
            gListKey = getArguments().getString("gListKey");
        }

        gListSharedPrefUtil= new GListSharedPrefUtil(getContext());
        // retrieveSharedList receives the arguments Bundle itself, which holds the list key under
        // "gListKey". The model it returns is later given to the adapter.
        gListModel=gListSharedPrefUtil.retrieveSharedList(getArguments());

        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        categoryList= Utility.loadCategories(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_category, container, false);
        // Must come before any use of rvAnim: binding fills rvAnim and ivBack from this view and
        // wires ivBack's click to goBack.
        ButterKnife.bind(this,view);

        // The fall-down layout animation plays when the RecyclerView first lays out its children.
        LayoutAnimationController anim= AnimationUtils.loadLayoutAnimation(getContext(),R.anim.layout_animation_fall_down);
        rvAnim.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAnim.setLayoutAnimation(anim);
        // The adapter receives the RecyclerView itself, along with the categories and list model
        // loaded in onCreate.
        mRecyclerViewAdapter = new RVCategoryAdapter(getContext(), categoryList,rvAnim,gListModel);
        rvAnim.setAdapter(mRecyclerViewAdapter);


        return  view;
    }


    /**
     * Back handling is left to the adapter, which holds the list model. A click can only reach
     * here after onCreateView has created the adapter.
     */
    @OnClick(R.id.ivBack)
    public void goBack(){
        mRecyclerViewAdapter.populateListOnBackPressed();
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callback contract for handing an updated GListModel to a listener.
     */
    public interface OnCatalogFragmentListener {
        void catalogFragemntUpdate(GListModel gListModel);
    }
}
