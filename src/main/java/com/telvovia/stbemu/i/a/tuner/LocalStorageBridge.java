package com.telvovia.stbemu.i.a.tuner;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.api.ApiEntry;
import com.telvovia.stbemu.api.stb.host.BridgeHost;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.PortalDataEntry;
import com.telvovia.stbemu.logging.core.Logger;
import com.telvovia.stbemu.web.Browser;

public class LocalStorageBridge extends ApiEntry {

    private static final Logger LOG = Logger.getLogger(LocalStorageBridge.class);

    public LocalStorageBridge(BridgeHost host, Browser browser) {
        super(host, browser);
    }

    @JavascriptInterface
    public void clear() {
        LOG.debug("clear()");
        db.delete(db
                .findAll(PortalDataEntry.class,
                        DBPortalDataDao.Properties.PortalId.a(profile.getId()),
                        DBPortalDataDao.Properties.Namespace.a("stb_storage")));

    }

    @JavascriptInterface
    public String key(int position) {
        return (String) ((com.a.a.i) db
                .getQueryBuilder(PortalDataEntry.class)
                .a(StorageQueryFunction.create(this))
                .a(QueryListFunction.getInstance())
                .a(QueryResultFunction.getInstance())
                .a(ListWrapFunction.getInstance())
                .a(EmptyListSupplier2.getInstance()))
                .b(position)
                .b()
                .a(EntryKeyFunction.getInstance()).c(null);
    }

    org.greenrobot.a.d.f_2 buildQuery(org.greenrobot.a.d.f_2 qb) {
        return qb.a(
                DBPortalDataDao.Properties.PortalId.a(profile.getId()),
                DBPortalDataDao.Properties.Namespace.a("stb_storage")
        );
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        LOG.debug("setItem(" + key + ", " + value + ")");
        PortalDataEntry entry = findEntry(key);
        if (entry == null) {
            entry = new PortalDataEntry();
            entry.setPortalId(profile.getId().longValue());
            entry.setNamespace("stb_storage");
            entry.setKey(key);
        }
        entry.setValue(value);

        entry.save();
    }

    private PortalDataEntry findEntry(String key) {
        return db
                .findUnique(PortalDataEntry.class,
                        DBPortalDataDao.Properties.Namespace.a("stb_storage"),
                        DBPortalDataDao.Properties.Key.a(key),
                        DBPortalDataDao.Properties.PortalId.a(profile.getId()));
    }

    @JavascriptInterface
    public void removeItem(String key) {
        LOG.debug("removeItem(" + key + ")");
        com.a.a.h.b(findEntry(key)).a(EntryDeleteCallback.create(this));
    }

    void saveEntry(PortalDataEntry entry) {
        if (entry.getId() != null) {
            db.delete(entry);
        }
    }

    @JavascriptInterface
    public String getItem(String key) {
        String value = (String) com.a.a.h
                .b(findEntry(key))
                .a(EntryValueFunction3.getInstance())
                .c(null);
        LOG.debug("getItem(" + key + "): " + value);
        return value;
    }
}
