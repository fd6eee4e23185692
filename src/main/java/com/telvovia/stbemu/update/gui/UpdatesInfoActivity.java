/*
 * Hosts a fragment that shows the update list with a checkbox for including ignored updates. The
 * activity adds the fragment only on its first creation. The fragment builds an UpdateListAdapter,
 * which loads itself, and wires the checkbox to the adapter's loadItems, so checking the box
 * reloads every record and unchecking it hides ignored ones.
 */
package com.telvovia.stbemu.update.gui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.appbrain.AppBrain;
import com.telvovia.stbemu.database.UpdateInfo;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

public class UpdatesInfoActivity extends AppCompatActivity {
    public static final Logger log = Logger.getLogger(UpdatesInfoActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updates_info);

        // After a recreation the fragment manager restores the existing fragment, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new UpdatesInfoFragment())
                    .commit();
        }
        AppBrain.init(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static class UpdatesInfoFragment extends Fragment {

        ListView updateList;
        CheckBox ignoredCheckBox;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_updates_info_main, container, false);

            updateList = (ListView) rootView.findViewById(R.id.update_list);

            // Rows can take focus, so their buttons are reachable while the list itself stays out
            // of the focus order.
            updateList.setItemsCanFocus(true);
            updateList.setFocusable(false);
            updateList.setFocusableInTouchMode(false);
            updateList.setClickable(false);

            final UpdateListAdapter updateListAdapter = new UpdateListAdapter(getContext(), R.layout.update_list_item);

            updateList.setAdapter(updateListAdapter);

            updateList.setClickable(true);

            // A row click only writes a debug log of the item. The row buttons do the actual work.
            updateList.setOnItemClickListener((parent, view, position, id) -> {
                final UpdateInfo item = updateListAdapter.getItem(position);
                log.debug("update item clicked " + item);
            });

            ignoredCheckBox = (CheckBox) rootView.findViewById(R.id.show_ignored_updates_checkBox);
            // Checked loads all records including ignored ones, and unchecked loads only those not
            // ignored.
            ignoredCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateListAdapter.loadItems(isChecked));

            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }
    }
}
