/*
 * Supplies fragments for a tabbed pager. Position 0 gets a PopularFragment and position 1 a
 * CategoryFragment. Both receive the same Bundle, which holds the list key under "gListKey". Page
 * titles and the page count come from the tabs array passed in.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quaverex.chowdhury.myreceipt.shopping_list.fragment.CategoryFragment;
import com.quaverex.chowdhury.myreceipt.shopping_list.fragment.PopularFragment;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.CategoryModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    List<String> popularList;
    List<CategoryModel> categoryList;
    String[] tabs;
    String glistKey;
    Bundle bundle;
    GListModel gListModel;

    public PagerAdapter(FragmentManager fm, String[] tabs, String glistKey) {
        super(fm);
        this.tabs = tabs;
        this.glistKey = glistKey;

        // One Bundle instance is shared by every fragment this adapter creates.
        bundle = new Bundle();

        bundle.putString("gListKey", glistKey);
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
     */
    @Override
    public Fragment getItem(int position) {

        Fragment frag = null;
        if (position == 0) {
            frag = new PopularFragment();
            frag.setArguments(bundle);

        }
        if (position == 1) {
            frag = new CategoryFragment();
            frag.setArguments(bundle);
        }
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes tabs directly; the pager passes positions below getCount, which is the array's
        // length.
        return tabs[position];
    }

    @Override
    public int getCount() {
        return tabs.length;
    }
}
