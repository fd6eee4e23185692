/*
 * Supplies the rows of the side drawer and acts on taps. The constructor fills the list once
 * through reloadItems and populateItems. getView inflates or recycles a row, caches its views in a
 * DrawerItemHolder stored as the view's tag, writes the title, hides buttons and attaches a click
 * listener. A tap dispatches on the row's action id to open a settings screen, keymaps, providers
 * or the profile editor, then always closes the drawer on the hosting MainActivity.
 */
package com.telvovia.stbemu.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.gui.activities.KeymapActivity;
import com.telvovia.stbemu.gui.activities.SaveRestoreSettingsActivity;
import com.telvovia.stbemu.gui.masters.SelectIptvProviderActivity;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.utils.AppFeatures;
import com.telvovia.stbemu.setup.AppUtils;
import com.lannoren.R;

public class DrawerListAdapter extends ArrayAdapter<DrawerItem> {

    private int layoutResId;
    private Context context;

    /**
     * The context must be an Activity for getView's inflater and a MainActivity for click
     * handling, since both cast it without checking.
     */
    public DrawerListAdapter(Context context, int layoutResourceId) {

        super(context, layoutResourceId);

        this.layoutResId = layoutResourceId;
        this.context = context;

        reloadItems();
    }

    /**
     * Clears, refills, then notifies, so attached list views redraw from the new contents rather
     * than showing stale rows.
     */
    private void reloadItems() {

        clear();
        populateItems();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItemHolder drawerHolder;
        // A null convertView means no row is being recycled, so a fresh layout is inflated and its
        // holder saved as the tag; a recycled row reuses the holder from its tag and skips the
        // view lookups.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResId, parent, false);

            drawerHolder = new DrawerItemHolder(convertView);

            convertView.setTag(drawerHolder);
        } else {
            drawerHolder = (DrawerItemHolder) convertView.getTag();
        }

        DrawerItem dItem = getItem(position);

        // Every item populateItems adds leaves its five flags false, so each row's buttons below
        // end up GONE; nothing here sets a button back to VISIBLE.
        drawerHolder.mTitle.setText(dItem.title);

        // hide the item's control buttons depending on its visibility flags
        if (!dItem.reloadVisible) drawerHolder.mReloadPortal.setVisibility(View.GONE);
        if (!dItem.nextPageVisible) drawerHolder.mNextPage.setVisibility(View.GONE);
        if (!dItem.prevPageVisible) drawerHolder.mPrevPage.setVisibility(View.GONE);
        if (!dItem.infoVisible) drawerHolder.mInfo.setVisibility(View.GONE);
        if (!dItem.profileSettingsVisible) drawerHolder.mProfileSettings.setVisibility(View.GONE);

        // The listener is replaced on every bind, so a recycled row dispatches for the item now at
        // this position rather than the one it first showed.
        convertView.setOnClickListener(v -> onItemClicked(dItem, v));

        return convertView;
    }

    @SuppressWarnings("unused")
    void onItemClicked(DrawerItem drawerItem, View v) {
        // Action ids are R.integer resource ids used as case labels; an id with no case runs
        // nothing here but still reaches the drawer close below.
        switch (drawerItem.actionId) {

            case R.integer.drawer_check_updates:
                dismissPopup();
                break;

            case R.integer.drawer_common_settings:
                openCommonSettings();
                break;
            case R.integer.drawer_reload_portal:

                AppUtils.openDrawer();
                break;

            case R.integer.drawer_show_iptv_providers:

                openIptvProviders();

                break;

            case R.integer.drawer_modify_current_profile:

                openProfileEditor();

                break;

            case R.integer.drawer_save_restore_settings:

                openSaveRestoreSettings();
                break;

            case R.integer.drawer_show_keymaps:

                openKeymaps();
                break;
        }

        // always close drawer on item click
        ((MainActivity) context).closeDrawer();
    }

    /**
     * Only leaves fullscreen mode on the hosting MainActivity.
     */
    private void dismissPopup() {
        ((MainActivity) context).setFullscreen(false);
    }

    /**
     * Opens the settings for whichever profile the AppBootstrap singleton holds as current at tap
     * time.
     */
    private void openProfileEditor() {
        AppSettings.openProfileSettings(context, AppBootstrap.getInstance().getProfile().getId());
    }

    /**
     * Starts AppSettings as a PreferenceActivity showing only CommonSettingsFragment under the
     * common settings title, with the header list suppressed by EXTRA_NO_HEADERS.
     */
    private void openCommonSettings() {

        Intent settingsIntent = new Intent(context, AppSettings.class);
        settingsIntent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                CommonSettingsFragment.class.getName());
        settingsIntent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_TITLE, R.string.common_settings);
        settingsIntent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_SHORT_TITLE,
                R.string.common_settings);
        settingsIntent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        context.startActivity(settingsIntent);
    }

    private void openSaveRestoreSettings() {
        Intent intent = new Intent(context, SaveRestoreSettingsActivity.class);
        context.startActivity(intent);
    }

    private void openIptvProviders() {

        Intent intent = new Intent(context, SelectIptvProviderActivity.class);
        context.startActivity(intent);
    }

    private void openKeymaps() {
        Intent intent = new Intent(context, KeymapActivity.class);
        context.startActivity(intent);
    }

    /**
     * Add order is display order: profile, common settings, reload, keymaps, and save/restore
     * last, only when that feature is enabled.
     */
    private void populateItems() {

        add(new DrawerItem(
                R.integer.drawer_modify_current_profile,
                context.getString(R.string.change_curr_profile_data)));

        add(new DrawerItem(
                R.integer.drawer_common_settings,
                context.getString(R.string.common_settings)));

        add(new DrawerItem(R.integer.drawer_reload_portal,
                context.getString(R.string.btn_reload_portal)
        ));

        add(new DrawerItem(
                R.integer.drawer_show_keymaps,
                context.getString(R.string.keymaps_menu_item_title)));

        if (AppFeatures.isSaveRestoreEnabled(getContext())) {
            add(new DrawerItem(
                    R.integer.drawer_save_restore_settings,
                    context.getString(R.string.save_restore_settings_title))
            );
        }
    }

    /**
     * ButterKnife fills these package-visible fields through the generated
     * DrawerItemHolder_ViewBinding, so they must not be private; one holder lives per inflated
     * row.
     */
    static class DrawerItemHolder {

        @BindView(R.id.drawer_item_title)
        TextView mTitle;
        @BindView(R.id.reload_portal)
        ImageView mReloadPortal;
        @BindView(R.id.next_page)
        ImageView mNextPage;
        @BindView(R.id.prev_page)
        ImageView mPrevPage;
        @BindView(R.id.profile_info)
        ImageView mInfo;
        @BindView(R.id.profile_settings)
        ImageView mProfileSettings;

        DrawerItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
