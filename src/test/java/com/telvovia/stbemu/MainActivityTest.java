/*
 * Drives MainActivity through Launch.main with a portal URL on loopback. It checks what its
 * intents, lifecycle, drawer, toolbar menu, screen and touch buttons, hardware keys with
 * per-device keymaps, background start and popup controls do. Most checks compare the last
 * JavaScript the portal window evaluated with the firmware object's translation of a button name,
 * so the expected text comes from the same code the activity uses. Reset runs before and after
 * each test and also empties the fake ExoPlayer's static source tracks, which Launch.reset leaves
 * alone. Playback relies on ShadowMediaPlayer media info registered for STREAM.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.lannoren.R;
import com.telvovia.stbemu.androidtv.UpdateRecommendationsService;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.events.DatabaseErrorEvent;
import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.gui.activities.KeymapActivity;
import com.telvovia.stbemu.gui.activities.SaveRestoreSettingsActivity;
import com.telvovia.stbemu.playback.ExoPlayerEngine;
import com.telvovia.stbemu.player.MediaItem;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;
import com.telvovia.stbemu.prefs.fragments.SettingsFragment;
import com.telvovia.stbemu.receiver.MediaStateReceiver;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.web.Browser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's start, its intents, drawer, toolbar, buttons, touch page,
 * keys and keymaps, popup, and what its background start registers and starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The tests compare the URLs windows are given and the scripts they evaluate; none reads the
     * page's content.
     */
    private static final String PORTAL = "http://127.0.0.1:1/portal/index.html";
    private static final String STREAM = "http://127.0.0.1:1/stream.ts";

    // Before as well: background work of the last test may have made them again for its own App.
    @Before
    @After
    public void reset() throws Exception {
        // The static tracks the toolbar test sets would otherwise stay for every later test.
        SimpleExoPlayer.setSourceTracks(TrackGroupArray.EMPTY);
        Launch.reset();
    }

    private static Browser portalWindow() throws Exception {
        return WindowManager2.getInstance().getPortalWindow();
    }

    private static String lastScript() throws Exception {
        // The shadow keeps only the last evaluated script, so each check reads it right after the
        // action that sends one.
        return Shadows.shadowOf(portalWindow()).getLastEvaluatedJavascript();
    }

    private static String pressed(String button) throws Exception {
        // The firmware object turns a button name into the script text the page receives.
        return portalWindow().getFirmwareObject().translate(button);
    }

    @Test
    public void intentExtrasSwitchProfileSkipTheLoadAndReinit() throws Exception {
        Launch.portal(PORTAL);
        // With skip_reload set, no portal window opens; Launch.main still returns, because
        // idleUntil stops after 50 rounds of 100 ms.
        Launch.main(new Intent().putExtra("skip_reload", "1"));
        assertTrue(WindowManager2.getInstance().getWindows().isEmpty());

        // A second profile is stored so the next intent can select it by id.
        Profile second = AppBootstrap.getInstance().createNamedProfile("second");
        second.setPortalUrl("http://127.0.0.1:1/second/index.html");
        DatabaseManager.getInstance().insert(second);
        // profile-id switches the current profile, and the stored config's profile id follows it.
        ActivityController<MainActivity> main = Launch.main(new Intent().putExtra("profile-id", second.getId()));
        assertEquals(second.getPortalUrl(), portalWindow().getUrl());
        assertEquals(second.getId(), AppBootstrap.getInstance().getConfig().getProfileId());

        // A 60 s duration registered for STREAM lets ShadowMediaPlayer prepare it, so the internal
        // player can reach playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Player playing = PlayerManager.getInstance().switchPlayer("internal");
        playing.play(new MediaItem(STREAM, 0L, 0));
        Launch.idleUntil(playing::isPlaying2);
        Browser before = portalWindow();
        // action=init on the running activity rebuilds the portal: wait until the old window is
        // gone and a new one is open.
        main.newIntent(new Intent().putExtra("action", "init"));
        Launch.idleUntil(() -> !WindowManager2.getInstance().getWindows().contains(before)
                && !WindowManager2.getInstance().getWindows().isEmpty());
        assertNotSame(before, portalWindow());
        assertEquals(second.getPortalUrl(), portalWindow().getUrl());
        // The reinit stops playback on the old player object and on the current player alike.
        assertFalse(playing.isPlaying2());
        assertFalse(PlayerManager.getInstance().getCurrentPlayer().isPlaying2());
    }

    @Test
    public void pauseAndResumeBringBackTheEventsAndThePlayer() throws Exception {
        Launch.portal(PORTAL);
        // UPnP is turned on for this start, so pause and resume run with it enabled.
        AppBootstrap.getInstance().getConfig().setUpnpEnabled(true);
        ActivityController<MainActivity> main = Launch.main(new Intent());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Player playing = PlayerManager.getInstance().switchPlayer("internal");
        playing.play(new MediaItem(STREAM, 0L, 0));
        Launch.idleUntil(playing::isPlaying2);
        // Pausing the activity must stop the player; resuming must restart it without a new play
        // call.
        main.pause();
        assertFalse(playing.isPlaying2());
        main.resume();
        Launch.idleUntil(playing::isPlaying2);
        assertTrue(playing.isPlaying2());
        // An event posted after resume must still reach the activity and show the broken-database
        // toast, so its event subscription is back.
        EventBus.getDefault().post(new DatabaseErrorEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(main.get().getString(R.string.database_broken_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndReloadThePortal() throws Exception {
        Launch.portal(PORTAL);
        MainActivity activity = Launch.main(new Intent()).get();
        // Drawer rows by position: 0 profile settings, 1 common settings, 2 reload, 3 keymaps, 4
        // save and restore.
        ListView drawer = (ListView) activity.findViewById(R.id.drawer);
        long profileId = AppBootstrap.getInstance().getProfile().getId();

        drawer.getChildAt(0).performClick();
        Intent profile = Shadows.shadowOf(activity).getNextStartedActivity();
        // The profile row opens a PreferenceActivity showing SettingsFragment, with the current
        // profile's id in the fragment arguments.
        assertEquals(SettingsFragment.class.getName(), profile.getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
        assertEquals(profileId, profile.getBundleExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS).getLong("extra_profile_id"));
        drawer.getChildAt(1).performClick();
        assertEquals(CommonSettingsFragment.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));

        Browser before = portalWindow();
        // Row 2 is checked by its title before the click, so a reordered drawer fails here and not
        // at the reload wait.
        View reload = drawer.getChildAt(2);
        assertEquals(activity.getString(R.string.btn_reload_portal),
                ((TextView) reload.findViewById(R.id.drawer_item_title)).getText().toString());
        reload.performClick();
        Launch.idleUntil(() -> !WindowManager2.getInstance().getWindows().contains(before)
                && !WindowManager2.getInstance().getWindows().isEmpty());
        assertNotSame(before, portalWindow());
        assertEquals(PORTAL, portalWindow().getUrl());

        // Keymaps: the stored remote controls, each followed by its keys.
        drawer.getChildAt(3).performClick();
        // Robolectric records the started intent without starting it, so KeymapActivity is built
        // from that intent by hand.
        KeymapActivity keymaps = Robolectric.buildActivity(KeymapActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // The list is the content view's first child, and its rows are plain strings.
        ListAdapter rows = ((ListView) ((ViewGroup) keymaps.findViewById(android.R.id.content)).getChildAt(0)).getAdapter();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            shown.add(rows.getItem(i));
        }
        // Rows from the "-predefined-" header up to the next remote, "aml_keypad", belong to the
        // predefined remote; 4 is KEYCODE_BACK, with its long press on a row of its own.
        List<Object> predefined = shown.subList(shown.indexOf("-predefined-"), shown.indexOf("aml_keypad"));
        assertTrue(predefined.contains("    4: BTN_EXIT"));
        assertTrue(predefined.contains("    4 (long): APP_ACTION_APP_EXIT"));

        drawer.getChildAt(4).performClick();
        assertEquals(SaveRestoreSettingsActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static SubMenu open(Menu menu, int id) throws Exception {
        // Performing the submenu's item first lets the activity fill the submenu before it is
        // read.
        menu.performIdentifierAction(id, 0);
        return menu.findItem(id).getSubMenu();
    }

    private static void choose(SubMenu menu, int index) throws Exception {
        // idleUntil with an always-true condition skips its loop and idles the looper once for 100
        // ms.
        menu.performIdentifierAction(menu.getItem(index).getItemId(), 0);
        Launch.idleUntil(() -> true);
    }

    @Test
    public void toolbarMenuItemsDoTheirJobs() throws Exception {
        Launch.portal(PORTAL);
        Profile second = AppBootstrap.getInstance().createNamedProfile("second");
        second.setPortalUrl("http://127.0.0.1:1/second/index.html");
        DatabaseManager.getInstance().insert(second);
        MainActivity activity = Launch.main(new Intent()).get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();

        // Item 1 of the profile submenu selects "second"; the wait is on the portal window taking
        // its URL.
        choose(open(menu, R.id.menu_select_profile), 1);
        Launch.idleUntil(() -> second.getPortalUrl().equals(portalWindow().getUrl()));
        assertEquals(second.getId(), AppBootstrap.getInstance().getConfig().getProfileId());
        assertEquals(second.getPortalUrl(), portalWindow().getUrl());

        PlayerManager players = PlayerManager.getInstance();
        SubMenu engines = open(menu, R.id.menu_select_media_player);
        for (int i = 0; i < engines.size(); i++) {
            // The engine is found by title prefix, not by position.
            if (engines.getItem(i).getTitle().toString().startsWith(ExoPlayerEngine.getPlayerName())) {
                choose(engines, i);
            }
        }
        assertEquals("exo", players.getCurrentPlayerId());
        // Two audio tracks and one text track for the fake player; the audio menu then shows 3
        // rows and the subtitle menu 2, one row beyond the tracks in each.
        SimpleExoPlayer.setSourceTracks(new TrackGroupArray(
                new TrackGroup(new Format("en", "audio/mp4a-latm", 128000, -1, -1, 2, 48000, "en")),
                new TrackGroup(new Format("de", "audio/mp4a-latm", 128000, -1, -1, 2, 48000, "de")),
                new TrackGroup(new Format("s", "text/vtt", 0, -1, -1, -1, -1, "en"))));
        players.getCurrentPlayer().play(new MediaItem("http://127.0.0.1:1/stream.ts", 0L, 0));
        Launch.idleUntil(() -> true);
        SubMenu audio = open(menu, R.id.menu_select_audio_lang);
        assertEquals(3, audio.size());
        choose(audio, 2);
        // The chosen row must still be checked when the menu is opened again.
        assertTrue(open(menu, R.id.menu_select_audio_lang).getItem(2).isChecked());
        SubMenu subtitles = open(menu, R.id.menu_select_subtitle);
        assertEquals(2, subtitles.size());
        choose(subtitles, 1);
        assertTrue(open(menu, R.id.menu_select_subtitle).getItem(1).isChecked());

        // The 16:9 item stores 4 as the config's aspect ratio and is shown checked in the aspect
        // submenu.
        menu.performIdentifierAction(R.id.btn_aspect_ratio_16_9, 0);
        assertEquals(4, (int) AppBootstrap.getInstance().getConfig().getVideoAspectRatio());
        assertTrue(open(menu, R.id.btn_stb_aspect_ratio).findItem(R.id.btn_aspect_ratio_16_9).isChecked());

        // The two arrays run in parallel: each box button must send its firmware button, the
        // aspect change sending BTN_FRAME.
        int[] boxButtons = {R.id.btn_stb_exit, R.id.btn_stb_service, R.id.btn_stb_info, R.id.btn_stb_menu,
                R.id.btn_stb_app, R.id.btn_change_aspect_ratio};
        String[] pressed = {"BTN_EXIT", "BTN_SERVICE", "BTN_INFO", "BTN_MENU", "BTN_APP", "BTN_FRAME"};
        for (int i = 0; i < boxButtons.length; i++) {
            menu.performIdentifierAction(boxButtons[i], 0);
            Launch.idleUntil(() -> true);
            assertEquals(pressed(pressed[i]), lastScript());
        }

        menu.performIdentifierAction(R.id.btn_show_mac_address, 0);
        Launch.idleUntil(() -> true);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The MAC dialog's message must contain the current profile's MAC address.
        assertTrue(message.getText().toString().contains(AppBootstrap.getInstance().getProfile().getMacAddress()));

        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is shown first, so the keyboard item can be seen to hide it.
        input.showSoftInput(activity.getWindow().getDecorView(), 0);
        assertTrue(Shadows.shadowOf(input).isSoftInputVisible());
        menu.performIdentifierAction(R.id.btn_keyboard, 0);
        assertFalse(Shadows.shadowOf(input).isSoftInputVisible());

        menu.performIdentifierAction(R.id.key_iptv_provider_web_site, 0);
        // The provider site item opens a VIEW intent for the URL string resource.
        Intent site = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(activity.getString(R.string.iptv_provider_web_site_url), site.getDataString());
        menu.performIdentifierAction(R.id.preferences, 0);
        assertEquals(AppSettings.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.btn_exit, 0);
        // The exit item finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenButtonSendsItsKeyToThePage() throws Exception {
        Launch.portal(PORTAL);
        MainActivity activity = Launch.main(new Intent()).get();
        // The on-screen red button sends BTN_RED to the page.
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
        // Key down alone sends nothing; BTN_EXIT goes out only on key up.
        assertNull(lastScript());
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        Launch.idleUntil(() -> true);
        assertEquals(pressed("BTN_EXIT"), lastScript());

        activity.dispatchKeyEvent(down);
        // A repeat one second later flagged FLAG_LONG_PRESS is the long press, whose app action
        // opens a dialog titled with the app name.
        activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, down.getEventTime() + 1000, 1,
                KeyEvent.FLAG_LONG_PRESS));
        Launch.idleUntil(() -> true);
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void touchPageSendsOkOnATapAndArrowsOnASwipe() throws Exception {
        Launch.portal(PORTAL);
        MainActivity activity = Launch.main(new Intent()).get();
        // The switch button in the screen-buttons fragment shows the touch fragment.
        activity.getSupportFragmentManager().findFragmentById(R.id.screen_buttons_fragment).getView()
                .findViewById(R.id.switch_to_touch).performClick();
        Launch.idleUntil(() -> true);
        View touch = activity.getSupportFragmentManager().findFragmentById(R.id.touch_control_fragment).getView();
        assertEquals(View.VISIBLE, touch.getVisibility());

        // Down and up at the same point 50 ms apart is a tap, sent as BTN_OK.
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 300, 0));
        Launch.idleUntil(() -> true);
        assertEquals(pressed("BTN_OK"), lastScript());

        // From x 100 to 400 with 20 px of vertical drift in 40 ms is a swipe to the right, sent as
        // BTN_RIGHT.
        touch.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 100, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(1000, 1020, MotionEvent.ACTION_MOVE, 250, 310, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(1000, 1040, MotionEvent.ACTION_UP, 400, 320, 0));
        Launch.idleUntil(() -> true);
        assertEquals(pressed("BTN_RIGHT"), lastScript());
    }

    /** A key pressed and released on the named input device (none when null). */
    private static void press(MainActivity activity, String device, int keyCode) throws Exception {
        // The up event is derived from the down, so both share key code and times, and both get
        // the device, whose name picks the keymap.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        KeyEvent up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);
        if (device != null) {
            Shadows.shadowOf(down).setDevice(ShadowInputDevice.makeInputDeviceNamed(device));
            Shadows.shadowOf(up).setDevice(ShadowInputDevice.makeInputDeviceNamed(device));
        }
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        Launch.idleUntil(() -> true);
    }

    @Test
    public void aDeviceKeymapIsChosenOverThePredefinedOneAndUnmappedKeysUseTheirButtonName() throws Exception {
        Launch.portal(PORTAL);
        MainActivity activity = Launch.main(new Intent()).get();

        // The default keymap's "sun7i-ir" remote: PLAY_PAUSE is its EPG button.
        press(activity, "sun7i-ir", KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals(pressed("BTN_EPG"), lastScript());
        // Without a device name the sun7i-ir mapping no longer applies, and PLAY_PAUSE reaches the
        // page as BTN_VIDEO_PLAY_PAUSE.
        press(activity, null, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals(pressed("BTN_VIDEO_PLAY_PAUSE"), lastScript());
        // No remote maps UP: the page gets the button the fallback table names.
        press(activity, null, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(pressed("BTN_UP"), lastScript());

        // "aml_keypad": F7 (137) is the app's own action that opens the settings.
        press(activity, "aml_keypad", KeyEvent.KEYCODE_F7);
        assertEquals(AppSettings.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backgroundStartRegistersTheMediaReceiverAndStartsTheTvCards() throws Exception {
        Launch.portal(PORTAL);
        // Recommendations are enabled so the background start has the cards service to start.
        AppBootstrap.getInstance().getConfig().setRecommendationsServiceEnabled(true);
        MainActivity activity = Launch.main(new Intent()).get();
        // The background start runs after launch, so the test waits for a MediaStateReceiver
        // before broadcasting.
        Launch.idleUntil(() -> Shadows.shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof MediaStateReceiver));

        // the notices reach the portal page through its event bridge
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/usb_stick")));
        ShadowLooper.idleMainLooper();
        // Mount reaches the page as onMount(1), unmount as onMount(0).
        assertEquals("stbEvent.onMount(1)", lastScript());
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///mnt/usb_stick")));
        ShadowLooper.idleMainLooper();
        assertEquals("stbEvent.onMount(0)", lastScript());

        List<String> started = new ArrayList<>();
        // Drains every started-service intent, so the check does not depend on their order.
        for (Intent service; (service = Shadows.shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.contains(UpdateRecommendationsService.class.getName()));
    }

    @Test
    public void popupControlsHideAfterTheirDelayAndATouchBringsThemBack() throws Exception {
        Launch.portal(PORTAL);
        AppBootstrap.getInstance().getConfig().setControlsDisplayTimeout(2000);
        MainActivity activity = Launch.main(new Intent()).get();
        View popup = activity.getSupportFragmentManager().findFragmentById(R.id.screen_buttons_fragment).getView();
        PopupControlsController controls = PopupControlsController.getInstance();
        // Shows the controls by hand, which starts the 2 s hide timer set above.
        controls.showPopupButtons2(true);
        // the hide timer runs on real time: shown at 1.2 s, hidden at 2.5 s (the built-in 3 s
        // would still show it)
        Thread.sleep(1200);
        // Each sleep is followed by idling the looper, so anything the timer posted has run before
        // the check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, popup.getVisibility());
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        assertFalse(controls.isControlsVisible());
        assertEquals(View.INVISIBLE, popup.getVisibility());

        // hidden, a finger's touch brings them back
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        // The pointer is marked as a finger, which the long obtain overload used below allows and
        // the short one does not.
        finger.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = 640;
        at.y = 650;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1,
                new MotionEvent.PointerProperties[]{finger}, new MotionEvent.PointerCoords[]{at}, 0, 0, 1, 1, 0, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(controls.isControlsVisible());
        assertEquals(View.VISIBLE, popup.getVisibility());
        // and the started app's window is full screen
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
