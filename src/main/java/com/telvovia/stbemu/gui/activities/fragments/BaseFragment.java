package com.telvovia.stbemu.gui.activities.fragments;

import android.support.v4.app.Fragment;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Base of the app's fragments; the component injects the database access.
 */
public class BaseFragment extends Fragment {
    protected DatabaseAccess appService;
}
