/*
 * Binds the video layout: a FrameLayout root holding a SurfaceView for the video, a shutter view,
 * an ExoPlayer SubtitleView and a tooltip TextView. Only the root is found by layout tag; the
 * other four views are matched by resource id into slots 1 to 4 of a five-slot array. The layout
 * has no variables or observed fields, so the binding provides typed view references and its
 * rebind pass only resets the dirty flag.
 */
package com.lannoren.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.lannoren.R;

public class PartialVideoFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final View shutterView;
    public final SubtitleView subtitleView;
    public final FrameLayout rootLayout;
    public final SurfaceView videoSurface;
    public final TextView videoTooltip;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the constructor: 1 surface, 2 shutter, 3
        // subtitles, 4 tooltip.
        sViewsWithIds.put(R.id.video_surface, 1);
        sViewsWithIds.put(R.id.shutter, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.video_tooltip, 4);
    }

    public PartialVideoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.shutterView = (View) bindings[2];
        this.subtitleView = (SubtitleView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoSurface = (SurfaceView) bindings[1];
        this.videoTooltip = (TextView) bindings[4];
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
     * Throws a RuntimeException unless the view carries the partial_video_fragment layout tag.
     */
    public static PartialVideoFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/partial_video_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartialVideoFragmentBinding(bindingComponent, view);
    }
}
