/*
 * Splash-screen fragment whose view is a data-bound layout driven by a SplashObservables view
 * model. onCreateView inflates the binding and attaches a fresh model. showProgress and hideSplash
 * then change the model's observable fields, and the layout updates from them.
 */
package com.telvovia.stbemu.gui;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.R;
import com.lannoren.databinding.FragmentSplashScreenDefaultBinding;

public class SplashScreenFragment extends BaseSplashScreenFragment {

    private static final String TAG = SplashScreenFragment.class.getName();

    private FragmentSplashScreenDefaultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "Creating splash screen");

        binding = (FragmentSplashScreenDefaultBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_splash_screen_default,
                container,
                false);

        // A new model per view creation means progress restarts at 0 whenever the view is
        // recreated.
        binding.setViewModel(new SplashObservables());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Relies on onCreateView having set binding; otherwise this dereference fails.
        binding.unbind();
    }

    @Override
    public void showProgress(String message) {

        // Each call sets the message and adds one to progress, so with maxProgress at 10 the tenth
        // call reaches the maximum.
        binding.getViewModel().message.set(message);
        binding.getViewModel().progress.set(binding.getViewModel().progress.get() + 1);
    }

    @Override
    public void hideSplash() {

        Log.d(TAG, "Hiding splash screen");

        binding.getViewModel().hidden.set(false);
    }

    /**
     * Initial values: progress 0 of 10, secondary progress 0, no message, hidden true.
     */
    @SuppressWarnings("unused")
    public class SplashObservables {

        public ObservableField<Integer> progress = new ObservableField<>(0);
        public ObservableField<Integer> maxProgress = new ObservableField<>(10);
        public ObservableField<String> message = new ObservableField<>();
        public ObservableField<Boolean> hidden = new ObservableField<>(true);
        public ObservableField<Integer> secondaryProgress = new ObservableField<>(0);
    }
}
