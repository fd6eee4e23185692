package com.telvovia.stbemu.gui.activities;

import android.support.v7.app.AppCompatActivity;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Base of the app's secondary screens; the component injects the database access.
 */
public class BaseActivity extends AppCompatActivity {
    protected DatabaseAccess appService;
}
