/*
 * Restores settings from a backup zip. The list shows the zip names in the backups folder in
 * reverse text order, which with the timestamped names puts the newest first, and a tap restores
 * that file on the UI thread. Restoring extracts the database entry to the cache and attaches it
 * to the open database. Then, in one transaction, it replaces each DAO table's rows with the
 * backup's rows. Afterwards the configuration, the update settings and the current profile are
 * loaded again, and the app is reloaded.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lannoren.R;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.gui.activities.SaveRestoreSettingsActivity;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * The restore part of the save/restore settings screen: lists the saved zips, newest first, and
 * restores the chosen one's tables into the database, then reloads the app.
 */
public class RestoreSettingsFragment extends BaseFragment {
    private static final Logger LOG = Logger.getLogger(RestoreSettingsFragment.class);
    protected AppBootstrap appBootstrap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This injects appService and appBootstrap before onCreateView builds the list, and
        // restore needs both.
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> names = Arrays.asList(SaveRestoreSettingsActivity.getBackupDir(getContext())
                .list((dir, name) -> name.endsWith(".zip")));
        Collections.sort(names, Collections.reverseOrder());
        ListView list = new ListView(getContext());
        list.setId(R.id.backup_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                restore(new File(SaveRestoreSettingsActivity.getBackupDir(getContext()), names.get(position))));
        return list;
    }

    void restore(File zip) {
        File copy = new File(getContext().getCacheDir(), SaveRestoreSettingsActivity.BACKUP_ENTRY);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // If several entries share the name, the last one wins; if none does, nothing is
            // written here and the attach or the first INSERT fails, leaving the tables as they
            // were.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (SaveRestoreSettingsActivity.BACKUP_ENTRY.equals(entry.getName())) {
                    Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            Database db = appService.getDaoSession().getDatabase();
            // Attach and detach stay outside the transaction, since SQLite refuses both while a
            // transaction is open.
            db.execSQL("ATTACH DATABASE ? AS backup", new Object[]{copy.getAbsolutePath()});
            try {
                db.beginTransaction();
                for (AbstractDao<?, ?> dao : appService.getDaoSession().getAllDaos()) {
                    db.execSQL("DELETE FROM \"" + dao.getTablename() + "\"");
                    // SELECT * copies columns by position, so a backup whose table has other
                    // columns fails and the whole transaction rolls back.
                    db.execSQL("INSERT INTO \"" + dao.getTablename() + "\" SELECT * FROM backup.\"" + dao.getTablename() + "\"");
                }
                // Without this mark, endTransaction rolls back, so either every table is restored
                // or none is.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.execSQL("DETACH DATABASE backup");
            }
            // The rows held in memory are read again from the restored tables.
            for (AbstractDao<?, ?> dao : appService.getDaoSession().getAllDaos()) {
                dao.detachAll();
            }
            appBootstrap.getConfig().refresh();
            appBootstrap.getUpdateSettings().refresh();
            appBootstrap.loadCurrentProfile();
            AppUtils.showToast(getContext(), getString(R.string.backup_restored));
            AppUtils.reloadApp();
        } catch (Exception e) {
            LOG.error("restoring settings: " + e);
            AppUtils.showToast(getContext(), getString(R.string.msg_error));
        } finally {
            // The extracted copy is removed on success and on failure.
            copy.delete();
        }
    }
}
