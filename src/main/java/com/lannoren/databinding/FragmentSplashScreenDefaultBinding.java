/*
 * Binds the default splash screen: a LinearLayout root with a logo image, a progress bar and a
 * title text. A SplashObservables view model supplies four observable fields, secondaryProgress,
 * progress, hidden and message. Each is registered as a local field during executeBindings, so a
 * change to one sets one dirty bit and requests a rebind. executeBindings recomputes only the
 * views whose bits, or the view-model or invalidate-all bits, are set: secondaryProgress drives
 * the logo's visibility and background colour, progress drives the bar, hidden drives the root's
 * visibility and message drives the title.
 */
package com.lannoren.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvovia.stbemu.gui.SplashScreenFragment.SplashObservables;
import com.lannoren.BR;
import com.lannoren.R;

public class FragmentSplashScreenDefaultBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private SplashObservables mViewModel;
    private final ProgressBar progressBar;
    private final TextView titleText;
    public final LinearLayout rootLayout;
    public final ImageView logoImage;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentSplashScreenDefaultBinding(DataBindingComponent bindingComponent, View root) {
        // Four local fields match the four observable fields. The view model itself is never
        // registered, so a new model is noticed only through setViewModel.
        super(bindingComponent, root, 4);
        // There are no includes or id maps: all four views, in slots 0 to 3, are found by layout
        // tag, and each tag is cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every section mask (0x31, 0x32, 0x34, 0x38), so a full
            // invalidation recomputes all four views.
            this.mDirtyFlags = 0x20L;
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

    public void setViewModel(SplashObservables ViewModel) {
        // The model is stored without a registration. Bit 0x10 is part of every section mask, so
        // the next pass reads and registers all four of its fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public SplashObservables getViewModel() {
        return mViewModel;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; other ids return false without touching the dirty flags.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((SplashObservables) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the registrations made in executeBindings for
        // secondaryProgress, progress, hidden and message. Each handler sets bit 1 << id, and only
        // for field id 0.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelLogoCount((ObservableField<Integer>) object, fieldId);
            }
            case 1 : {
                return onChangeViewModelProgress((ObservableField<Integer>) object, fieldId);
            }
            case 2 : {
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
            }
            case 3 : {
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLogoCount(ObservableField<Integer> logoCount, int fieldId) {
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

    private boolean onChangeViewModelProgress(ObservableField<Integer> progress, int fieldId) {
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

    private boolean onChangeViewModelVisible(ObservableField<Boolean> visible, int fieldId) {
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

    private boolean onChangeViewModelTitle(ObservableField<String> title, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // dirty bits 0x1-0x8: observable fields, 0x10: view model, 0x20: invalidate all
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<Integer> viewModelLogoCount = null;
        Integer viewModelLogoCountGet = null;
        ObservableField<Integer> viewModelProgress = null;
        Integer viewModelProgressGet = null;
        SplashObservables viewModel = mViewModel;
        int viewModelVisibleGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0ViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelVisible = null;
        Boolean viewModelVisibleGet = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        boolean viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0 = false;

        // Logo section: runs when secondaryProgress changed (0x1), the model was replaced (0x10)
        // or everything was invalidated (0x20); 0x31 is those three bits together.
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
                viewModelLogoCount = viewModel.secondaryProgress;
            }
            // Registering here moves local field 0 onto the current model's secondaryProgress;
            // with a null model it passes null and drops the listener.
            updateRegistration(0, viewModelLogoCount);

            if (viewModelLogoCount != null) {
                viewModelLogoCountGet = viewModelLogoCount.get();
            }
            // No model or no count counts as 0.
            viewModelLogoCountGet = safeUnbox(viewModelLogoCountGet);

            // Only a strictly positive value counts: 0 or a negative value gives false, and the
            // logo is then hidden with GONE.
            viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0 = viewModelLogoCountGet.intValue() > 0;
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if (viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0) {
                viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0ViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0ViewVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
                viewModelProgress = viewModel.progress;
            }
            updateRegistration(1, viewModelProgress);

            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }
            // No model or no progress counts as 0.
            viewModelProgressGet = safeUnbox(viewModelProgressGet);
        }
        // Root-visibility section: a true value in hidden selects VISIBLE for the root layout,
        // while false or a missing value selects GONE. With no model at all, the whole splash
        // layout is therefore gone.
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                viewModelVisible = viewModel.hidden;
            }
            updateRegistration(2, viewModelVisible);

            if (viewModelVisible != null) {
                viewModelVisibleGet = viewModelVisible.get();
            }
            // No model or no value counts as false.
            viewModelVisibleGet = safeUnbox(viewModelVisibleGet);
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModelVisibleGet) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (viewModelVisibleGet != null) {
                viewModelVisibleGetJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Title section: with no model, or a null message, null is passed to the title text.
        if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
                viewModelTitle = viewModel.message;
            }
            updateRegistration(3, viewModelTitle);

            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // Picks the logo background colour. For example, secondaryProgress 5 uses the integer 5
        // itself as the colour, while 0 falls back to R.color.toolbar_background read through the
        // logo view.
        Integer viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0JavaLangObjectNullViewLoadColorToolbarBackgroundR = null;
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0) {
                viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0JavaLangObjectNullViewLoadColorToolbarBackgroundR = viewModelLogoCountGet;
            } else {
                viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0JavaLangObjectNullViewLoadColorToolbarBackgroundR = DynamicUtil.getColorFromResource(this.logoImage, R.color.toolbar_background);
            }
        }
        // Views are written only after every value has been computed, and each write uses the same
        // mask as the section that produced its value.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setBackground(this.logoImage, Converters.convertColorToDrawable(viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0JavaLangObjectNullViewLoadColorToolbarBackgroundR));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.rootLayout.setVisibility(viewModelVisibleGetJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.logoImage.setVisibility(viewModelLogoCountGetInt0IntegerCompareJavaLangInteger0ViewVISIBLEViewGONE);
        }
    }

    /**
     * Throws a RuntimeException unless the view carries the fragment_splash_screen_default layout
     * tag.
     */
    public static FragmentSplashScreenDefaultBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_splash_screen_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSplashScreenDefaultBinding(bindingComponent, view);
    }
}
