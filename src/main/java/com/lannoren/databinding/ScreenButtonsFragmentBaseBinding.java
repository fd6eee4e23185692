/*
 * Binding for a layout whose only mapped view is its FrameLayout root. bind checks the root tag,
 * the constructor maps one slot and marks everything dirty, and a later executeBindings drops the
 * flag to 0 without touching any view.
 */
package com.lannoren.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binds only the root, which holds the screen buttons fragment, and observes nothing. onFieldChange always returns
 * false, and a rebind just clears the flag.
 */
public class ScreenButtonsFragmentBaseBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll replaces it with 1;
     * hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScreenButtonsFragmentBaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed fields, which matches onFieldChange never handling one.
        super(bindingComponent, root, 0);
        // With no include or id tables only slot 0, the root itself, is filled, so the cast below
        // sees the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    public static ScreenButtonsFragmentBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/screen_buttons_fragment_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenButtonsFragmentBaseBinding(bindingComponent, view);
    }
}
