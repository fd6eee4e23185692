/*
 * Lists every stored remote control by name, each followed by its keys and their actions, in a
 * plain text list built once in onCreate.
 */
package com.telvovia.stbemu.gui.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBRcKey;
import com.telvovia.stbemu.database.DBRemoteControl;
import com.telvovia.stbemu.interfaces.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored remote controls, each followed by its keys and their actions.
 */
public class KeymapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, loadRows(App.getAppFacade())));
        setContentView(list);
    }

    static List<String> loadRows(DatabaseAccess db) {
        List<String> rows = new ArrayList<>();
        // All keys are read once and then scanned again for each remote; a key whose remote id
        // matches no remote is never shown.
        List<DBRcKey> keys = db.loadAll(DBRcKey.class);

        for (DBRemoteControl remote : db.loadAll(DBRemoteControl.class)) {
            rows.add(remote.getName());
            for (DBRcKey key : keys) {
                if (remote.getId().equals(key.getRemoteControlId())) {
                    // A long-press key reads as four spaces, the key, " (long)", a colon and its
                    // action.
                    rows.add("    " + key.getKey() + (key.getIsLongPress() ? " (long)" : "") + ": " + key.getAction());
                }
            }
        }
        return rows;
    }
}
