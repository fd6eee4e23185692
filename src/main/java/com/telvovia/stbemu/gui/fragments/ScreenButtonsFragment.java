/*
 * On-screen button panel built on BaseScreenFragment. It inflates the screen-buttons layout
 * through data binding and supplies the binding, toolbar and player-state model the base class
 * needs. A new PlayerStateObservable is set as the binding's view model, and getPlayerState reads
 * it back, so state written by the base subscription reaches the layout. The control actions only
 * change the visibility, order and focus of views in the binding, so each needs onCreateView to
 * have run first.
 */
package com.telvovia.stbemu.gui.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;
import com.lannoren.databinding.FragmentScreenButtonsBinding;

public class ScreenButtonsFragment extends BaseScreenFragment {
    /**
     * Null until onCreateView runs; every other method here dereferences it.
     */
    private FragmentScreenButtonsBinding binding;
    public final static Logger LOG = Logger.getLogger(ScreenButtonsFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_screen_buttons, container, false);

        binding.setViewModel(new PlayerStateObservable());
        // Clears any padding the layout gives the popup area.
        binding.popupLayout.setPadding(0, 0, 0, 0);

        return binding.getRoot();
    }

    @Override
    protected void initToolbarView() {
        toolbar = binding.toolbar.toolbar;
    }

    @Override
    protected PlayerStateObservable getPlayerState() {
        return binding.getViewModel();
    }

    @Override
    protected ViewDataBinding getDataBinding() {
        return binding;
    }

    @Override
    public void pause() {
        // pause makes the root frame visible and quit hides it again; start shows only the popup
        // area.
        binding.rootFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void quit() {
        binding.rootFrame.setVisibility(View.INVISIBLE);
    }

    @Override
    public void resume() {
        LOG.debug("raise()");
        // Raises the whole fragment view above its siblings, then gives the root frame focus.
        binding.getRoot().bringToFront();
        binding.rootFrame.requestFocus();
    }

    @Override
    public void start() {
        binding.popupLayout.setVisibility(View.VISIBLE);
    }
}
