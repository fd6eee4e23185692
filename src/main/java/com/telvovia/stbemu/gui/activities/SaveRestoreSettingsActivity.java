/*
 * Saves the settings database. One button writes a timestamped zip holding a copy of the database
 * into the app's backups folder; the other opens RestoreSettingsFragment over the screen so a
 * backup can be picked. The copy is made in the cache folder and is deleted whether saving
 * succeeds or fails.
 */
package com.telvovia.stbemu.gui.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lannoren.R;
import com.lannoren.databinding.FragmentImportExportBinding;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.archive.ZipWriter;
import com.telvovia.stbemu.gui.activities.fragments.RestoreSettingsFragment;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The save and restore settings screen the drawer opens: save writes a copy of the settings
 * database into a zip in the backups folder; restore lists those zips (RestoreSettingsFragment).
 */
public class SaveRestoreSettingsActivity extends BaseActivity {
    private static final Logger LOG = Logger.getLogger(SaveRestoreSettingsActivity.class);
    /**
     * File name of the database copy in the cache, both here and in RestoreSettingsFragment, which
     * also looks for a zip entry with this name.
     */
    public static final String BACKUP_ENTRY = "stbemu.db";

    FragmentImportExportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any click, since saveSettings reads appService.
        App.getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_import_export);
        binding.saveBackupButton.setOnClickListener(v -> saveSettings());
        binding.restoreBackupButton.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new RestoreSettingsFragment())
                .addToBackStack(null)
                .commit());
    }

    public static File getBackupDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "backups");
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        return dir;
    }

    /**
     * The database is copied whole while open (VACUUM INTO), then zipped; the copy is removed.
     */
    File saveSettings() {
        File copy = new File(getCacheDir(), BACKUP_ENTRY);
        // The copy is deleted first because SQLite's VACUUM INTO fails when its target file
        // already exists and is not empty.
        copy.delete();
        // The stamp runs year, month, day, hour, minute, second, so the file names sort by time as
        // text, which the restore list relies on; two saves in the same second get the same name.
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        File zip = new File(getBackupDir(this), "stbemu-settings-" + stamp + ".zip");
        try {
            appService.getDaoSession().getDatabase().execSQL("VACUUM INTO ?", new Object[]{copy.getAbsolutePath()});
            ZipWriter writer = new ZipWriter(zip.getAbsolutePath());
            writer.open();
            writer.addEntry(copy.getAbsolutePath(), new FileInputStream(copy));
            writer.close();
            AppUtils.showToast(this, String.format(getString(R.string.backup_saved), zip.getName()));
            return zip;
        } catch (Exception e) {
            LOG.error("saving settings: " + e);
            AppUtils.showToast(this, getString(R.string.msg_error));
            // Null tells the caller that nothing was saved.
            return null;
        } finally {
            copy.delete();
        }
    }
}
