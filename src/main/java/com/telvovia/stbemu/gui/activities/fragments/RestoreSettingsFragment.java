package com.telvovia.stbemu.gui.activities.fragments;

import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * The restore part of the save/restore settings screen; its content comes with that work.
 */
public class RestoreSettingsFragment extends BaseFragment {
    protected AppBootstrap appBootstrap;
}
