/*
 * Binding for a FrameLayout root that includes the partial video layout and holds a browser
 * container found by id. The static tables tell mapBindings where each goes: the include fills
 * slot 1 with a PartialVideoFragmentBinding, and the id fills slot 2 with the container.
 * Invalidation, pending checks and execution all pass through to the nested video binding, so this
 * binding counts as pending while either its own flags or the child's are set.
 */
package com.lannoren.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lannoren.R;

/**
 * The video under the portal: the included video layout and the container of the web views.
 * Nothing is bound; the video layout is the one observed field, as for the activity's includes.
 */
public class WebVideoLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final FrameLayout browserContainer;
    private final FrameLayout rootLayout;
    public final PartialVideoFragmentBinding videoLayout;

    static {
        // Three slots: 0 the root, 1 the included video layout, 2 the browser container by id.
        sIncludes = new IncludedLayouts(3);
        // Index 0 says the include sits inside the root view; its binding goes to slot 1 and is
        // built for R.layout.partial_video_fragment.
        sIncludes.setIncludes(0, new String[]{"partial_video_fragment"}, new int[]{1}, new int[]{R.layout.partial_video_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.browser_container, 2);
    }

    public WebVideoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, local id 0, which onFieldChange below handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.browserContainer = (FrameLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoLayout = (PartialVideoFragmentBinding) bindings[1];
        setRootTag(root);
        // Runs after videoLayout is assigned, since invalidateAll calls into it and would throw on
        // a null field.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; bit 0x1 is the one onFieldChange sets.
            this.mDirtyFlags = 0x2L;
        }
        this.videoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return videoLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is BR._all, so only a whole-object change on local field 0 marks the binding
        // dirty; any other pair returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.videoLayout.executePendingBindings();
    }

    public static WebVideoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/webvideolayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebVideoLayoutBinding(bindingComponent, view);
    }
}
