/*
 * Binds the import/export screen: a LinearLayout root with two buttons, one to save a backup and
 * one to restore it. mapBindings fills three slots, with the root in slot 0 and the buttons
 * matched by resource id. The layout has no variables or observable fields, so invalidateAll and
 * executeBindings only set and reset a single dirty bit.
 */
package com.lannoren.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannoren.R;

public class FragmentImportExportBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final Button restoreBackupButton;
    public final Button saveBackupButton;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // The save button's id maps to slot 1 and the restore button's id to slot 2, and the
        // constructor reads the buttons from exactly those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.open_save_backup_fragment, 1);
        sViewsWithIds.put(R.id.open_restore_backup_fragment, 2);
    }

    public FragmentImportExportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only the root is found by layout tag, so it is the only view whose tag is cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.restoreBackupButton = (Button) bindings[2];
        this.saveBackupButton = (Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws a RuntimeException unless the view carries the fragment_import_export layout tag.
     */
    public static FragmentImportExportBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_import_export_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImportExportBinding(bindingComponent, view);
    }
}
