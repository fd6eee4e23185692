/*
 * Binds the main activity layout: a DrawerLayout root holding a FrameLayout, into which five
 * sub-layouts are included, plus a ListView found by its id. The constructor maps the view tree
 * into an eight-slot array, stores the views and child bindings, and calls invalidateAll, which
 * marks this binding and every child dirty and requests a rebind. The five child bindings are
 * handled as local fields 0 to 4, each with its own dirty bit. executeBindings only clears the
 * bits and forwards to every child, because this layout binds no values of its own.
 */
package com.lannoren.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lannoren.R;

public class ActivityMainBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits 0x1 to 0x10 follow local fields 0 to 4 (splashScreen, touchControl, webVideo,
     * screenButtons, adsContainer), and 0x20 means invalidate all. Starting at -1 sets every bit,
     * so the binding reports pending work from the moment it is created.
     */
    private long mDirtyFlags = -1;
    public final AdsContainerBinding adsContainer;
    public final ListView drawerList;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentContainer;
    public final ScreenButtonsFragmentBaseBinding screenButtons;
    public final PartialFragmentSplashScreenBinding splashScreen;
    public final TouchControlFragmentBaseBinding touchControl;
    public final WebVideoLayoutBinding webVideo;

    static {
        // Tells mapBindings that slot 1, the FrameLayout, hosts five included layouts, which
        // become the child bindings in slots 2 to 6 in the order listed.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(
                1,
                new String[]{"webvideolayout", "ads_container", "screen_buttons_fragment_base", "touch_control_fragment_base", "partial_fragment_splash_screen"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.webvideolayout, R.layout.ads_container, R.layout.screen_buttons_fragment_base, R.layout.touch_control_fragment_base, R.layout.partial_fragment_splash_screen});
        sViewsWithIds = new SparseIntArray();
        // The drawer list is matched by resource id and lands in slot 7, the last of the eight
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.drawer, 7);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of local observable fields, which matches the five child bindings
        // handled in onFieldChange.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adsContainer = (AdsContainerBinding) bindings[3];
        this.drawerList = (ListView) bindings[7];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Slot 0 is the root view; its layout tag is cleared here and setRootTag below stores this
        // binding on it instead.
        this.drawerLayout.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[1];
        this.fragmentContainer.setTag(null);
        this.screenButtons = (ScreenButtonsFragmentBaseBinding) bindings[4];
        this.splashScreen = (PartialFragmentSplashScreenBinding) bindings[6];
        this.touchControl = (TouchControlFragmentBaseBinding) bindings[5];
        this.webVideo = (WebVideoLayoutBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any field bits are replaced by the single bit 0x20.
            // The children are invalidated as well, because executeBindings only forwards to them.
            this.mDirtyFlags = 0x20L;
        }
        this.webVideo.invalidateAll();
        this.adsContainer.invalidateAll();
        this.screenButtons.invalidateAll();
        this.touchControl.invalidateAll();
        this.splashScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own bits are checked first, under the lock, and then each child in turn,
        // returning at the first child with pending work. An idle parent therefore still reports
        // true while any included layout needs a rebind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (webVideo.hasPendingBindings()) {
            return true;
        }
        if (adsContainer.hasPendingBindings()) {
            return true;
        }
        if (screenButtons.hasPendingBindings()) {
            return true;
        }
        if (touchControl.hasPendingBindings()) {
            return true;
        }
        if (splashScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeSplashScreen((PartialFragmentSplashScreenBinding) object, fieldId);
            }
            case 1 : {
                return onChangeTouchControl((TouchControlFragmentBaseBinding) object, fieldId);
            }
            case 2 : {
                return onChangeWebVideo((WebVideoLayoutBinding) object, fieldId);
            }
            case 3 : {
                return onChangeScreenButtons((ScreenButtonsFragmentBaseBinding) object, fieldId);
            }
            case 4 : {
                return onChangeAdsContainer((AdsContainerBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1; any other property id returns false. The four handlers below
     * follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeSplashScreen(PartialFragmentSplashScreenBinding binding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTouchControl(TouchControlFragmentBaseBinding binding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeWebVideo(WebVideoLayoutBinding binding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeScreenButtons(ScreenButtonsFragmentBaseBinding binding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAdsContainer(AdsContainerBinding binding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.webVideo.executePendingBindings();
        this.adsContainer.executePendingBindings();
        this.screenButtons.executePendingBindings();
        this.touchControl.executePendingBindings();
        this.splashScreen.executePendingBindings();
    }

    /**
     * Accepts only a view tagged with the activity_main layout tag; a null or any other tag throws
     * a RuntimeException that names the tag found.
     */
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
