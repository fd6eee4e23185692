package com.telvovia.stbemu.gui.masters;

import android.support.v7.app.AppCompatActivity;

import com.telvovia.stbemu.httpapi.portals.AppPortalsService;

/**
 * The IPTV providers wizard; its screens come with the providers work.
 */
public class PortalsMaster extends AppCompatActivity {
    protected AppPortalsService appPortalsService;
}
