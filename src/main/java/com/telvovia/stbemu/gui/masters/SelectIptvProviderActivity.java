package com.telvovia.stbemu.gui.masters;

import android.support.v7.app.AppCompatActivity;

/**
 * The IPTV providers list the drawer opens; its content comes with the providers work.
 */
public class SelectIptvProviderActivity extends AppCompatActivity {
}
