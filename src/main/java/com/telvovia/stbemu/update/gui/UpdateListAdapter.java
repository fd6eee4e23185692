/*
 * Lists the stored app-update records in an ArrayAdapter and lets each row show its changelog,
 * toggle its ignored flag or start an install. The constructor injects dbHelper and then loads the
 * rows. loadItems replaces the contents from the database using the current filter, and createView
 * binds each row through a cached ViewHolder. toggleIgnored saves the flipped flag and reloads
 * with the stored showIgnored, so the list keeps the filter the user last chose.
 */
package com.telvovia.stbemu.update.gui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.UpdateInfo;
import com.telvovia.stbemu.database.UpdateNewsItem;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.update.AppUpdater;
import com.lannoren.R;

public class UpdateListAdapter extends ArrayAdapter<UpdateInfo> {
    public static final Logger log = Logger.getLogger(UpdateListAdapter.class);

    private int itemLayoutId;
    private Context context;

    /**
     * Written by the app component's member injection, which is why it is not private. It must be
     * set before any load runs.
     */
    protected DatabaseAccess dbHelper;

    /**
     * Holds the last filter passed to loadItems so that toggleIgnored reloads the same view.
     */
    private boolean showIgnored = false;

    /**
     * Caches the row's child views and is stored as the row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    static class ViewHolder {
        TextView nameText;
        TextView sizeText;
        TextView timestampText;
        TextView installButton;
        TextView infoButton;
        TextView ignoreButton;
        TextView newsText;

        private ViewHolder() {}
    }

    UpdateListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        itemLayoutId = layoutId;
        this.context = context;
        // Injection has to come before reload, because reload reads dbHelper.
        App.getAppComponent().inject(this);
        reload();
    }

    void reload() {
        loadItems(false);
    }

    /**
     * true loads every record, ignored ones included. false loads only records whose IsIgnored is
     * false.
     */
    void loadItems(boolean showIgnored) {
        this.showIgnored = showIgnored;

        // Clearing first keeps repeated loads from duplicating rows.
        clear();
        if (showIgnored)
            addAll(dbHelper.loadAll(UpdateInfo.class));
        else
            addAll(dbHelper.queryList(UpdateInfo.class, DBUpdateDao.Properties.IsIgnored.eq(false)));

        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Shared by both getView and getDropDownView, so list rows and dropdown rows look the same.
     */
    private View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Requires the context to be an Activity, otherwise the cast throws
            // ClassCastException.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            convertView = layoutInflater.inflate(itemLayoutId, parent, false);

            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.update_item_name);
            holder.sizeText = (TextView) convertView.findViewById(R.id.update_item_size);
            holder.timestampText = (TextView) convertView.findViewById(R.id.update_item_timestamp);
            holder.installButton = (TextView) convertView.findViewById(R.id.btn_install_update);
            holder.infoButton = (TextView) convertView.findViewById(R.id.btn_show_update_info);
            holder.ignoreButton = (TextView) convertView.findViewById(R.id.btn_ignore_update);
            holder.newsText = (TextView) convertView.findViewById(R.id.app_update_news);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final UpdateInfo item = getItem(position);

        holder.nameText.setText(item.getVersionName());
        holder.sizeText.setText(String.format(context.getString(R.string.app_update_size),
                AppUtils.formatByteCount(item.getUpdateSize().intValue(), true)));
        // The timestamp view is hidden on every bind.
        holder.timestampText.setVisibility(View.GONE);

        // Listeners are reattached on each bind because a recycled row may still carry lambdas
        // that captured a previous item or holder.
        holder.infoButton.setOnClickListener(v -> toggleInfo(holder, v));
        // For example, news entries in "en" and "de" with a preferred language of "de" show the
        // "de" text. If no entry matches, the not-available string is shown instead.
        final String language = AppUpdater.getPreferredLanguage();
        // Shows the news entry matching the preferred language, if any
        holder.newsText.setText(String.format(context.getString(R.string.app_update_changelog),
                Stream.of(item.getNews())
                        .filter(updateNewsItem -> updateNewsItem.getLang().equals(language))
                        .map(UpdateNewsItem::getText)
                        .findFirst()
                        .orElse(context.getString(R.string.app_update_news_not_available))));
        // Each bind resets the row to collapsed, so a recycled row does not keep the expanded
        // state of the item it showed before.
        holder.newsText.setVisibility(View.GONE);
        holder.infoButton.setText(context.getString(R.string.app_update_action_show_info));


        // The label follows the stored flag: ignored items offer restore, the others offer ignore.
        if (item.getIsIgnored()) {
            holder.ignoreButton.setText(context.getString(R.string.app_update_action_restore));
        } else {
            holder.ignoreButton.setText(context.getString(R.string.app_update_action_ignore));
        }

        holder.ignoreButton.setOnClickListener(v -> toggleIgnored(item, v));

        holder.installButton.setOnClickListener(v -> AppUpdater.getInstance().fetchUpdateUrl(item));

        return convertView;
    }

    /**
     * Flips the changelog's visibility and switches the button label to match. Focus then returns
     * to the info button after the layout changes.
     */
    void toggleInfo(ViewHolder holder, View v) {
        if (holder.newsText.getVisibility() == View.GONE) {
            holder.infoButton.setText(context.getString(R.string.app_update_action_hide_info));
            holder.newsText.setVisibility(View.VISIBLE);
        } else {
            holder.infoButton.setText(context.getString(R.string.app_update_action_show_info));
            holder.newsText.setVisibility(View.GONE);
        }
        holder.infoButton.requestFocus();
    }

    /**
     * Flips the flag, saves it through insertEntity and reloads with the current filter. When
     * ignored items are hidden, an item the user just ignored drops out of the list.
     */
    void toggleIgnored(UpdateInfo item, View v) {
        item.setIsIgnored(!item.getIsIgnored());
        dbHelper.insertEntity(item);
        loadItems(showIgnored);
    }
}
