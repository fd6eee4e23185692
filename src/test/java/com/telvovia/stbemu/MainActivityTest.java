package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.R;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.web.Browser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1, 3 and 21-24: MainActivity's start, its intents, drawer, toolbar, buttons, keys, popup. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PORTAL = "http://127.0.0.1:1/portal/index.html";

    // Before as well: background work of the last test may have made them again for its own App.
    @Before
    @After
    public void reset() throws Exception {
        Launch.reset();
    }

    private static Browser portalWindow() throws Exception {
        return WindowManager2.getInstance().getPortalWindow();
    }

    private static String lastScript() throws Exception {
        return Shadows.shadowOf(portalWindow()).getLastEvaluatedJavascript();
    }

    private static String pressed(String button) throws Exception {
        return portalWindow().getFirmwareObject().translate(button);
    }

    @Test
    public void intentExtrasSwitchProfileSkipTheLoadAndReinit() throws Exception {
        Launch.portal(PORTAL);
        Launch.main(new Intent().putExtra("skip_reload", "1"));
        assertTrue(WindowManager2.getInstance().getWindows().isEmpty());

        Profile second = AppBootstrap.getInstance().createNamedProfile("second");
        second.setPortalUrl("http://127.0.0.1:1/second/index.html");
        DatabaseManager.getInstance().insert(second);
        ActivityController<MainActivity> main = Launch.main(new Intent().putExtra("profile-id", second.getId()));
        assertEquals(second.getPortalUrl(), portalWindow().getUrl());
        assertEquals(second.getId(), AppBootstrap.getInstance().getConfig().getProfileId());

        Browser before = portalWindow();
        main.newIntent(new Intent().putExtra("action", "init"));
        Launch.idleUntil(() -> !WindowManager2.getInstance().getWindows().contains(before)
                && !WindowManager2.getInstance().getWindows().isEmpty());
        assertNotSame(before, portalWindow());
        assertEquals(second.getPortalUrl(), portalWindow().getUrl());
    }

    @Test
    public void drawerRowReloadsThePortalAndToolbarItemShowsTheMac() throws Exception {
        Launch.portal(PORTAL);
        MainActivity activity = Launch.main(new Intent()).get();
        Browser before = portalWindow();
        ListView drawer = (ListView) activity.findViewById(R.id.drawer);
        View reload = drawer.getChildAt(2);
        assertEquals(activity.getString(R.string.btn_reload_portal),
                ((TextView) reload.findViewById(R.id.drawer_item_title)).getText().toString());
        reload.performClick();
        Launch.idleUntil(() -> !WindowManager2.getInstance().getWindows().contains(before)
                && !WindowManager2.getInstance().getWindows().isEmpty());
        assertNotSame(before, portalWindow());
        assertEquals(PORTAL, portalWindow().getUrl());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.btn_show_mac_address, 0);
        Launch.idleUntil(() -> true);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(AppBootstrap.getInstance().getProfile().getMacAddress()));
    }

    @Test
    public void screenButtonSendsItsKeyToThePage() throws Exception {
        Launch.portal(PORTAL);
        MainActivity activity = Launch.main(new Intent()).get();
        activity.findViewById(R.id.btn_red).performClick();
        Launch.idleUntil(() -> true);
        assertEquals(pressed("BTN_RED"), lastScript());
    }

    @Test
    public void mappedHardwareKeyReachesThePageAndAppActionKeyRunsItsAction() throws Exception {
        Launch.portal(PORTAL);
        MainActivity activity = Launch.main(new Intent()).get();
        // The default keymap's "-predefined-" remote: BACK is BTN_EXIT on key up, a long press exits.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(down);
        Launch.idleUntil(() -> true);
        assertNull(lastScript());
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        Launch.idleUntil(() -> true);
        assertEquals(pressed("BTN_EXIT"), lastScript());

        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, down.getEventTime() + 1000, 1,
                KeyEvent.FLAG_LONG_PRESS));
        Launch.idleUntil(() -> true);
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void popupControlsHideAfterTheirDelay() throws Exception {
        Launch.portal(PORTAL);
        MainActivity activity = Launch.main(new Intent()).get();
        View popup = activity.getSupportFragmentManager().findFragmentById(R.id.screen_buttons_fragment).getView();
        PopupControlsController controls = PopupControlsController.getInstance();
        controls.showPopupButtons2(true);
        Launch.idleUntil(() -> true);
        assertEquals(View.VISIBLE, popup.getVisibility());
        Launch.idleUntil(() -> !controls.isControlsVisible());
        assertFalse(controls.isControlsVisible());
        assertEquals(View.INVISIBLE, popup.getVisibility());
    }
}
