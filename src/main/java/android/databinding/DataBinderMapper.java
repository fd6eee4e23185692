package android.databinding;

import android.view.View;

import com.lannoren.BR;
import com.lannoren.R;
import com.lannoren.databinding.ActivityMainBinding;
import com.lannoren.databinding.AdsContainerBinding;
import com.lannoren.databinding.FragmentImportExportBinding;
import com.lannoren.databinding.FragmentScreenButtonsBinding;
import com.lannoren.databinding.FragmentSplashScreenDefaultBinding;
import com.lannoren.databinding.PartialFragmentSplashScreenBinding;
import com.lannoren.databinding.PartialVideoFragmentBinding;
import com.lannoren.databinding.ScreenButtonsFragmentBaseBinding;
import com.lannoren.databinding.ToolbarBinding;
import com.lannoren.databinding.TouchControlFragmentBaseBinding;
import com.lannoren.databinding.WebVideoLayoutBinding;

/**
 * What the data binding generator makes for the app's layouts: DataBindingUtil (library 1.3.1)
 * creates one and asks it for the binding of a layout id, for the layout id of a root tag and for
 * the name of a BR id.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;


    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.ads_container:
                return AdsContainerBinding.bind(view, bindingComponent);
            case R.layout.fragment_import_export:
                return FragmentImportExportBinding.bind(view, bindingComponent);
            case R.layout.fragment_screen_buttons:
                return FragmentScreenButtonsBinding.bind(view, bindingComponent);
            case R.layout.fragment_splash_screen_default:
                return FragmentSplashScreenDefaultBinding.bind(view, bindingComponent);
            case R.layout.partial_fragment_splash_screen:
                return PartialFragmentSplashScreenBinding.bind(view, bindingComponent);
            case R.layout.partial_video_fragment:
                return PartialVideoFragmentBinding.bind(view, bindingComponent);
            case R.layout.screen_buttons_fragment_base:
                return ScreenButtonsFragmentBaseBinding.bind(view, bindingComponent);
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, bindingComponent);
            case R.layout.touch_control_fragment_base:
                return TouchControlFragmentBaseBinding.bind(view, bindingComponent);
            case R.layout.webvideolayout:
                return WebVideoLayoutBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * No layout of the app has a merge root, so no binding spans several views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/ads_container_0":
                return R.layout.ads_container;
            case "layout/fragment_import_export_0":
                return R.layout.fragment_import_export;
            case "layout/fragment_screen_buttons_0":
                return R.layout.fragment_screen_buttons;
            case "layout/fragment_splash_screen_default_0":
                return R.layout.fragment_splash_screen_default;
            case "layout/partial_fragment_splash_screen_0":
                return R.layout.partial_fragment_splash_screen;
            case "layout/partial_video_fragment_0":
                return R.layout.partial_video_fragment;
            case "layout/screen_buttons_fragment_base_0":
                return R.layout.screen_buttons_fragment_base;
            case "layout/toolbar_0":
                return R.layout.toolbar;
            case "layout/touch_control_fragment_base_0":
                return R.layout.touch_control_fragment_base;
            case "layout/webvideolayout_0":
                return R.layout.webvideolayout;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        switch (id) {
            case BR._all:
                return "_all";
            case BR.viewModel:
                return "viewModel";
        }
        return null;
    }
}
