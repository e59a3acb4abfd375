/*
 * Manages the saved shopping lists through GListSharedPrefUtil. onResume refreshes the catalog's
 * popular names, reloads every list, sorts them by GListModel's own ordering and shows each one as
 * its name plus item count. mLists keeps the same order as the rows on screen, so a tap or long
 * press uses its position to find the list. Creating a list saves it and then opens
 * GListDetailsActivity with its key; deleting removes it by key and redraws the rows.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.GListSharedPrefUtil;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.GListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The saved shopping lists, newest first, each with its item count. A new list is made by name
 * and opened; a tap opens a list, a long press deletes it after a confirmation.
 */
public class GListActivity extends AppCompatActivity {

    EditText etListName;
    ListView lvLists;

    GListSharedPrefUtil gListSharedPrefUtil;
    List<GListModel> mLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glist);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Shopping lists");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        gListSharedPrefUtil = new GListSharedPrefUtil(this);
        etListName = findViewById(R.id.etListName);
        lvLists = findViewById(R.id.lvLists);

        findViewById(R.id.btCreateList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name made only of spaces counts as empty and is refused.
                String name = etListName.getText().toString().trim();
                if (name.length() == 0) {
                    Toast.makeText(GListActivity.this, "Please enter a name for the list.", Toast.LENGTH_SHORT).show();
                    return;
                }
                GListModel gListModel = new GListModel(name, System.currentTimeMillis());
                // Saved before opening, so the list already exists under its key when the details
                // screen starts.
                gListSharedPrefUtil.saveList(gListModel);
                etListName.setText("");
                // Opened at once; on return, onResume redraws the rows with the new list included.
                openList(gListModel);
            }
        });

        lvLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openList(mLists.get(position));
            }
        });

        lvLists.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // final so the dialog's button callback can still reach the list chosen at the
                // moment of the press.
                final GListModel gListModel = mLists.get(position);
                new AlertDialog.Builder(GListActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Delete List")
                        .setMessage("Please confirm before you delete " + gListModel.getListName() + ".")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes by the list's key rather than its position, then
                                // rebuilds mLists and the rows from storage.
                                gListSharedPrefUtil.removeList(gListModel.getListNameKey());
                                showLists();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
                // Returning true consumes the long press so it isn't also handled as a plain
                // click.
                return true;
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Merges the item names in use into the catalog's Popular tab.
        gListSharedPrefUtil.savePopularList();
        // Reloads on every resume, so lists changed on the details screen show fresh item counts.
        showLists();
    }

    private void openList(GListModel gListModel) {
        Intent intent = new Intent(this, GListDetailsActivity.class);
        intent.putExtra("listNameKey", gListModel.getListNameKey());
        startActivity(intent);
    }

    private void showLists() {
        mLists = gListSharedPrefUtil.retrieveAllKeys();
        // mLists is sorted in place before the rows are built, so the rows and mLists keep one
        // order; this relies on GListModel being Comparable.
        Collections.sort(mLists);
        List<String> rows = new ArrayList<>();
        for (GListModel gListModel : mLists) {
            // A list named "Weekend" holding three items shows as "Weekend (3 items)".
            rows.add(gListModel.getListName() + " (" + gListModel.getItems().size() + " items)");
        }
        lvLists.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
