/*
 * Gives the page a localStorage-like key/value store, kept as PortalData rows limited to the
 * current profile id and the "stb_storage" namespace. setItem updates or inserts a row, getItem
 * and removeItem go through findEntry, clear deletes every row in that scope, and key(n) lists the
 * scope's rows and returns the nth key. The small Function and Consumer classes in this package
 * carry out the steps of these Optional and Stream chains.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.webkit.JavascriptInterface;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.PortalData;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;

import org.greenrobot.greendao.query.QueryBuilder;

public class LocalStorageBridge extends ApiEntry {

    private static final Logger LOG = Logger.getLogger(LocalStorageBridge.class);

    public LocalStorageBridge(BridgeHost host, Browser browser) {
        super(host, browser);
    }

    @JavascriptInterface
    public void clear() {
        LOG.debug("clear()");
        db.delete(db
                .findAll(PortalData.class,
                        DBPortalDataDao.Properties.PortalId.eq(profile.getId()),
                        DBPortalDataDao.Properties.Namespace.eq("stb_storage")));

    }

    @JavascriptInterface
    public String key(int position) {
        // The builder is filtered by buildQuery, built, listed and wrapped in a Stream; then
        // position rows are skipped. A position at or beyond the row count gives null. No ordering
        // is set, so the order is whatever the query returns.
        return (String) ((Stream) db
                .getQueryBuilder(PortalData.class)
                .map(StorageQueryFunction.create(this))
                .map(QueryListFunction.getInstance())
                .map(QueryResultFunction.getInstance())
                .map(ListWrapFunction.getInstance())
                .orElseGet(EmptyListSupplier2.getInstance()))
                .skip(position)
                .findFirst()
                .map(EntryKeyFunction.getInstance()).orElse(null);
    }

    QueryBuilder buildQuery(QueryBuilder qb) {
        // The same profile and namespace filter that clear and findEntry apply.
        return qb.where(
                DBPortalDataDao.Properties.PortalId.eq(profile.getId()),
                DBPortalDataDao.Properties.Namespace.eq("stb_storage")
        );
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        LOG.debug("setItem(" + key + ", " + value + ")");
        // findUnique expects at most one row per namespace, key and profile, so an existing key is
        // updated in place instead of duplicated.
        PortalData entry = findEntry(key);
        if (entry == null) {
            entry = new PortalData();
            entry.setPortalId(profile.getId().longValue());
            entry.setNamespace("stb_storage");
            entry.setKey(key);
        }
        entry.setValue(value);

        entry.save();
    }

    private PortalData findEntry(String key) {
        return db
                .findUnique(PortalData.class,
                        DBPortalDataDao.Properties.Namespace.eq("stb_storage"),
                        DBPortalDataDao.Properties.Key.eq(key),
                        DBPortalDataDao.Properties.PortalId.eq(profile.getId()));
    }

    @JavascriptInterface
    public void removeItem(String key) {
        LOG.debug("removeItem(" + key + ")");
        // A missing key does nothing.
        Optional.ofNullable(findEntry(key)).ifPresent(EntryDeleteCallback.create(this));
    }

    void deleteEntry(PortalData entry) {
        // Only rows that have an id, meaning they were stored, are deleted.
        if (entry.getId() != null) {
            db.delete(entry);
        }
    }

    @JavascriptInterface
    public String getItem(String key) {
        // A missing key returns null to the page.
        String value = (String) Optional
                .ofNullable(findEntry(key))
                .map(EntryValueFunction3.getInstance())
                .orElse(null);
        LOG.debug("getItem(" + key + "): " + value);
        return value;
    }
}
