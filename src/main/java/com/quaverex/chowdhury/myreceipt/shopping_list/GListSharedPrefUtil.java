/*
 * Stores shopping lists as Gson JSON in one private SharedPreferences file, with one entry per
 * list keyed by its name key. A reserved "popular_list" entry in the same file holds a JSON string
 * array. The constructor opens the file and a single Editor, which every write reuses, and each
 * write ends in a synchronous commit. retrieveAllKeys parses every entry except the reserved one,
 * and getAllItemsName and savePopularList build on that walk.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class has utility methods to save, retrieve and delete a glist
 */
public class GListSharedPrefUtil {

    private static final  String APP_PREFS = "grocery_list_preferences";
    private SharedPreferences mSharedPreferences;
    /**
     * One Editor serves the object's whole life: puts and removes build up in it until the next
     * commit writes them together.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    Gson gson;

    public GListSharedPrefUtil(Context context) {
        mContext = context;
        mSharedPreferences=mContext.getSharedPreferences(APP_PREFS,Context.MODE_PRIVATE);
        mEditor=mSharedPreferences.edit();
        gson=new Gson();
    }

    public void saveList(GListModel gListModel)
    {
        String json=gson.toJson(gListModel);
        mEditor.putString(gListModel.getListNameKey(),json);
        mEditor.commit();
    }

    public List<ListItemModel> retrieveItemsList(String key)
    {
        String json = mSharedPreferences.getString(key, "");
        GListModel gListModel=gson.fromJson(json, GListModel.class);
        return gListModel.getItems();
    }

    public GListModel retrieveList(String key)
    {
        // An absent key yields the empty string, which Gson parses to null, so a list that was
        // never saved comes back as null.
        String json = mSharedPreferences.getString(key, "");
        return gson.fromJson(json, GListModel.class);
    }

    /**
     * The list that the "gListKey" argument names, left in the arguments once loaded: the catalog's
     * tabs share one arguments Bundle, so both change one list, whose positions CatalogActivity
     * follows.
     */
    public GListModel retrieveSharedList(Bundle arguments)
    {
        GListModel gListModel = arguments.getParcelable("gListModel");
        if (gListModel == null) {
            gListModel = retrieveList(arguments.getString("gListKey"));
            arguments.putParcelable("gListModel", gListModel);
        }
        return gListModel;
    }

    public void removeList(String key)
    {
        mEditor.remove(key);
        mEditor.commit();
    }

    public List<GListModel> retrieveAllKeys() {
        List<GListModel> listModels = new ArrayList<>();
        Map<String,?> keys = mSharedPreferences.getAll();
        if (keys.size() > 0) {
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                // The reserved entry holds a string array rather than a list object, so it is kept
                // out of the parse.
                if(!entry.getKey().equals("popular_list")) {
                    GListModel listModel=gson.fromJson(entry.getValue().toString(),GListModel.class);
                    listModels.add(listModel);
                }
            }

        }
        return listModels;
    }

    public List<String> getAllItemsName() {
        // A HashSet drops names repeated across lists. For example, lists holding [milk, eggs] and
        // [eggs, bread] give three names, in no fixed order.
        Set<String> allItems=new HashSet<>();
        List<GListModel> listModels=retrieveAllKeys();

        for(GListModel model:listModels)
        {
            allItems.addAll(model.getAllItemNames());
        }

        return new ArrayList<>(allItems);
    }

    public void savePopularList() {
        // The work runs on a new thread, so the commit lands some time after this method returns.
        // A retrievePopularList call made right away may still see the previous value.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                Set<String> popularList=new HashSet<>();
                popularList.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.popular_list)));
                // The resource names and the names from every saved list are merged into one set,
                // so an item present in both is stored once.
                popularList.addAll(getAllItemsName());
                String json=gson.toJson(new ArrayList<>(popularList));
                mEditor.putString("popular_list",json);
                mEditor.commit();
            }
        });

        thread.start();
    }

    public List<String> retrievePopularList()
    {
        List<String> popularItems;
        // Until savePopularList has committed, the default null reaches Gson, which returns null,
        // so callers get null rather than an empty list.
        String json = mSharedPreferences.getString("popular_list", null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        popularItems = gson.fromJson(json, type);
        return popularItems;
    }

    public void deleteAll()
    {
        mEditor.clear();
        mEditor.commit();
    }
}
