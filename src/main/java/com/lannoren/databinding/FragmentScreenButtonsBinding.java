/*
 * Binds the on-screen remote-control layout: a FrameLayout root holding a buttons LinearLayout
 * with an included toolbar, a menu ImageButton whose icon follows player state, and twenty views
 * found by id. A PlayerStateObservable passed to setViewModel or setVariable is registered as
 * local field 0. Its state field is registered as local field 1 during executeBindings, and the
 * toolbar binding is local field 2. A change to any of these sets a dirty bit and requests a
 * rebind. executeBindings then reads the state, asks the view model for the matching drawable,
 * puts it on the menu button and rebinds the toolbar.
 */
package com.lannoren.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvovia.stbemu.gui.fragments.BaseScreenFragment.PlayerStateObservable;
import com.lannoren.BR;
import com.lannoren.R;

public class FragmentScreenButtonsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * May be null; executeBindings then leaves the menu button with no image.
     */
    private PlayerStateObservable mViewModel;
    /**
     * Dirty bits: 0x1 view model, 0x2 its state field, 0x4 toolbar, 0x8 invalidate all.
     */
    private long mDirtyFlags = -1;
    public final Button backButton;
    public final ImageButton backwardButton;
    public final ImageButton blueButton;
    public final Button channelMinusButton;
    public final Button channelPlusButton;
    public final Button downButton;
    public final ImageButton forwardButton;
    public final ImageButton greenButton;
    public final Button leftButton;
    public final Button okButton;
    public final Button pageDownButton;
    public final Button pageUpButton;
    public final ImageButton menuButton;
    public final ImageButton redButton;
    public final Button rightButton;
    public final Button upButton;
    public final Button volumeDownButton;
    public final Button volumeUpButton;
    public final ImageButton yellowButton;
    private final LinearLayout buttonsLayout;
    public final RelativeLayout popupLayout;
    public final FrameLayout rootFrame;
    public final ImageButton switchToTouchButton;
    public final ToolbarBinding toolbar;

    static {
        sIncludes = new IncludedLayouts(24);
        // The toolbar layout is included inside slot 1, the buttons layout, and becomes the child
        // binding in slot 3.
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 23 come from resource ids; together with slots 0 to 3 they fill the 24 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.popup_buttons, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.btn_channel_plus, 6);
        sViewsWithIds.put(R.id.btn_channel_minus, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.btn_PgUp, 9);
        sViewsWithIds.put(R.id.btn_PgDown, 10);
        sViewsWithIds.put(R.id.btn_ok, 11);
        sViewsWithIds.put(R.id.btn_volume_up, 12);
        sViewsWithIds.put(R.id.btn_volume_down, 13);
        sViewsWithIds.put(R.id.btn_right, 14);
        sViewsWithIds.put(R.id.btn_up, 15);
        sViewsWithIds.put(R.id.btn_down, 16);
        sViewsWithIds.put(R.id.btn_backward, 17);
        sViewsWithIds.put(R.id.btn_forward, 18);
        sViewsWithIds.put(R.id.btn_red, 19);
        sViewsWithIds.put(R.id.btn_green, 20);
        sViewsWithIds.put(R.id.btn_yellow, 21);
        sViewsWithIds.put(R.id.btn_blue, 22);
        sViewsWithIds.put(R.id.switch_to_touch, 23);
    }

    public FragmentScreenButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Three local observable fields: the view model, its state field and the toolbar binding.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.backButton = (Button) bindings[5];
        this.backwardButton = (ImageButton) bindings[17];
        this.blueButton = (ImageButton) bindings[22];
        this.channelMinusButton = (Button) bindings[7];
        this.channelPlusButton = (Button) bindings[6];
        this.downButton = (Button) bindings[16];
        this.forwardButton = (ImageButton) bindings[18];
        this.greenButton = (ImageButton) bindings[20];
        this.leftButton = (Button) bindings[8];
        this.okButton = (Button) bindings[11];
        this.pageDownButton = (Button) bindings[10];
        this.pageUpButton = (Button) bindings[9];
        this.menuButton = (ImageButton) bindings[2];
        // The menu button, the buttons layout and the root frame were found by layout tag, so
        // their tags are cleared; the id-matched buttons are stored as they are.
        this.menuButton.setTag(null);
        this.redButton = (ImageButton) bindings[19];
        this.rightButton = (Button) bindings[14];
        this.upButton = (Button) bindings[15];
        this.volumeDownButton = (Button) bindings[13];
        this.volumeUpButton = (Button) bindings[12];
        this.yellowButton = (ImageButton) bindings[21];
        this.buttonsLayout = (LinearLayout) bindings[1];
        this.buttonsLayout.setTag(null);
        this.popupLayout = (RelativeLayout) bindings[4];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.switchToTouchButton = (ImageButton) bindings[23];
        this.toolbar = (ToolbarBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xb mask used in executeBindings, so a full invalidation always
            // recomputes the menu icon.
            this.mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(PlayerStateObservable ViewModel) {
        // Registers the new view model as local field 0 before storing it, which moves the change
        // listener off any previous model. Passing null removes the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public PlayerStateObservable getViewModel() {
        return mViewModel;
    }

    /**
     * Only BR.viewModel is accepted, and its value is cast to PlayerStateObservable; any other id
     * returns false without changing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel :
                setViewModel((PlayerStateObservable) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 stand for the view model, its state field and the toolbar;
        // any other id returns false.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel((PlayerStateObservable) object, fieldId);
            }
            case 1 : {
                return onChangeViewModelIconId((ObservableField<Integer>) object, fieldId);
            }
            case 2 : {
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(PlayerStateObservable object, int fieldId) {
        // Only field id 0 marks the binding dirty. The state-field and toolbar handlers below do
        // the same with bits 0x2 and 0x4.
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

    private boolean onChangeViewModelIconId(ObservableField<Integer> iconId, int fieldId) {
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

    private boolean onChangeToolbar(ToolbarBinding binding, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<Integer> iconId = null;
        Integer iconIdGet = null;
        Drawable viewModelStateIcon = null;
        PlayerStateObservable viewModel = mViewModel;
        int viewModelState = 0;

        // 0xb covers the view model, its state field and invalidate all, but not the toolbar bit
        // 0x4. A toolbar-only change, with flags 0x4, skips the icon work and reaches only the
        // toolbar rebind at the end.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                iconId = viewModel.state;
            }
            // Registering again on each pass keeps local field 1 on the current view model's state
            // field, so state changes of a newly set model reach onChangeViewModelIconId. A null
            // field drops the listener.
            updateRegistration(1, iconId);

            if (iconId != null) {
                iconIdGet = iconId.get();
            }
            if (viewModel != null) {
                // read viewModel.state.get().intValue()
                viewModelState = iconIdGet.intValue();
                // read viewModel.getStateIcon(viewModel.state.get().intValue())
                viewModelStateIcon = viewModel.getStateIcon(viewModelState);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no view model the drawable stays null, so the menu button's image is cleared.
            ImageViewBindingAdapter.setImageDrawable(this.menuButton, viewModelStateIcon);
        }
        // The toolbar is rebound at the end of every pass, whichever bits were set.
        this.toolbar.executePendingBindings();
    }

    /**
     * Throws a RuntimeException unless the view carries the fragment_screen_buttons layout tag.
     */
    public static FragmentScreenButtonsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_screen_buttons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScreenButtonsBinding(bindingComponent, view);
    }
}
