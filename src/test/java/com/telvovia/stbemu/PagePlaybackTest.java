package com.telvovia.stbemu;

import static com.telvovia.stbemu.jsapi.Pages.lastScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.lannoren.R;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.gui.menu.MediaPlayerActionProvider;
import com.telvovia.stbemu.i.a.tuner.StbApi;
import com.telvovia.stbemu.jsapi.Pages;
import com.telvovia.stbemu.player.MediaSessionManager;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.playback.IjkPlayer;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.web.Browser;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Playback as a portal page drives it: the app started as the launcher starts it, its portal
 * window's gSTB called as the page calls it. The streams are named on the page's loopback server;
 * Robolectric's MediaPlayer (under the internal and ijk engines) and the ExoPlayer stand-in play them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class PagePlaybackTest {
    /**
     * Owns the loopback server; close shuts it down, so every address made by serve is only valid
     * inside one test.
     */
    private final Pages pages = new Pages();
    private Activity activity;
    private Browser page;
    private StbApi stb;
    private String base;

    /**
     * Runs after every test, even a failing one, so a test that sets ExoPlayer source tracks
     * cannot leak them into the next.
     */
    @After
    public void close() throws Exception {
        SimpleExoPlayer.setSourceTracks(TrackGroupArray.EMPTY);
        pages.close();
    }

    /** The app started with the profile's player, its portal on loopback; the page's gSTB. */
    private void start(String mediaPlayer) throws Exception {
        // The returned base is used as a prefix, so streams are addressed as base + "news.ts"
        // beside the served page.
        base = pages.serve("text/html", "<html><body>portal</body></html>");
        for (String stream : new String[]{"news.ts", "sport.ts"}) {
            // Only news.ts and sport.ts get media info (60000 ms), so the shadow MediaPlayer can
            // prepare just these two; gone.ts is given an exception separately in the test that
            // needs it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Profile profile = AppBootstrap.getInstance().getProfile();
        // The player is saved before launching, because the app reads the profile's player when it
        // starts; an empty string leaves the profile's default engine.
        profile.setMediaPlayer(mediaPlayer);
        profile.save();
        Launch.portal(base + "index.html");
        activity = Launch.main(new Intent()).get();
        page = WindowManager2.getInstance().getPortalWindow();
        // stb is the same API object the page's script sees, so every call below goes through the
        // page-facing bridge.
        stb = Pages.bridge(page, "gSTB");
    }

    private static Player player() {
        return PlayerManager.getInstance().getCurrentPlayer();
    }

    /**
     * Reads a private field by its declared name on the given class; if the field is renamed, this
     * throws NoSuchFieldException and the test fails there.
     */
    private static Object get(Class<?> c, Object target, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void pagePlaysTwoChannelsAndStops() throws Exception {
        start("");
        View shutter = activity.findViewById(R.id.shutter);
        // The page passes one string: a player word, then a space, then the stream address.
        stb.Play("ffmpeg " + base + "news.ts");
        // The three checks are ordered: the shutter is up straight after Play and is down only
        // once lastScript has returned the event the page received.
        assertEquals(View.VISIBLE, shutter.getVisibility());
        assertEquals("stbEvent.onEvent(4)", lastScript(page));
        assertEquals(View.GONE, shutter.getVisibility());
        assertTrue(stb.IsPlaying());
        // The same channel again goes on playing, the shutter not left over it.
        stb.Play("ffmpeg " + base + "news.ts");
        // Any queued work runs before the shutter is checked, so a delayed shutter left over from
        // the repeated Play would show here.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, shutter.getVisibility());
        // A live stream: its length is not known.
        assertEquals(0, stb.GetMediaLen());
        // The position is read back as the same value it was set to.
        stb.SetPosTime(30);
        assertEquals(30, stb.GetPosTime());
        stb.Pause();
        assertFalse(stb.IsPlaying());

        // The next channel plays, though the last one was paused.
        stb.Play("auto " + base + "sport.ts");
        assertEquals(View.VISIBLE, shutter.getVisibility());
        assertEquals("stbEvent.onEvent(4)", lastScript(page));
        assertEquals(View.GONE, shutter.getVisibility());
        assertEquals(base + "sport.ts", player().getMediaItem().url);
        assertTrue(stb.IsPlaying());
        // A bare scheme plays the last address again.
        stb.Play("auto http://");
        assertEquals("stbEvent.onEvent(4)", lastScript(page));
        assertEquals(base + "sport.ts", player().getMediaItem().url);

        // Stop is followed by idling, so IsPlaying is checked only after queued work has run.
        stb.Stop();
        ShadowLooper.idleMainLooper();
        assertFalse(stb.IsPlaying());
    }

    @Test
    public void secondEngineChosenFromTheMenuPlaysThePagesCall() throws Exception {
        start("internal");
        // A stream that cannot be opened is told to the page as an error, on both engines.
        ShadowMediaPlayer.addException(DataSource.toDataSource(base + "gone.ts"), new IOException());
        stb.Play("ffmpeg " + base + "gone.ts");
        assertEquals("stbEvent.onEvent(5)", lastScript(page));
        stb.Play("ffmpeg " + base + "news.ts");
        ShadowLooper.idleMainLooper();
        // A PopupMenu with no anchor is used only to get a Menu to hang the submenu on;
        // MediaPlayerActionProvider fills it with one item per player.
        SubMenu menu = new PopupMenu(activity, null).getMenu().addSubMenu("players");
        new MediaPlayerActionProvider(activity).onPrepareSubMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items are matched by title prefix, so the ijk entry is found by its player name, not
            // by position or id.
            if (item.getTitle().toString().startsWith(IjkPlayer.getPlayerName())) {
                menu.performIdentifierAction(item.getItemId(), 0);
            }
        }
        // The menu action both switches the live player and stores the choice; the profile is
        // loaded again through findProfile, so the check is against what was saved, not the
        // in-memory object.
        assertTrue(player() instanceof IjkPlayer);
        assertEquals("ijk", App.getAppFacade().findProfile(AppBootstrap.getInstance().getProfile().getId()).getMediaPlayer());

        stb.Play("ffmpeg " + base + "sport.ts");
        assertEquals("stbEvent.onEvent(4)", lastScript(page));
        assertEquals(base + "sport.ts", player().getMediaItem().url);
        assertTrue(stb.IsPlaying());
        stb.Pause();
        assertFalse(stb.IsPlaying());
        stb.Continue();
        assertTrue(stb.IsPlaying());
        // The same unplayable stream now fails on the ijk engine too, and the page is told the
        // same error event as on the internal one.
        stb.Play("ffmpeg " + base + "gone.ts");
        assertEquals("stbEvent.onEvent(5)", lastScript(page));
    }

    @Test
    public void externalPlayerStartedByPlaySendsTheProfilesKeyOnReturn() throws Exception {
        start("external");
        Profile profile = AppBootstrap.getInstance().getProfile();
        // Both flags are set on the in-memory profile and are not saved; the running app reads
        // them from this same object.
        profile.setExternalPlayerSendKeyEvent(true);
        profile.setExternalPlayerSendBackKeyEvent(true);
        stb.Play("ffmpeg " + base + "news.ts");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The external player is started for a result, and the request code is the one the app
        // later matches in onActivityResult.
        assertEquals(1002, started.requestCode);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals(base + "news.ts", started.intent.getDataString());
        assertEquals("video/*", started.intent.getType());

        // The page changes window state while the external player is open; the key sent on return
        // is still the exit key.
        stb.SetPIG(1, 0, 0, 0);
        stb.SetTopWin(1);
        // Delivering RESULT_OK stands for the user coming back from the external player, and the
        // app then sends the page a keydown.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("window.dispatchEvent(new KeyboardEvent('keydown', {key: 'BTN_EXIT'}))", lastScript(page));
    }

    @Test
    public void viewportAndAspectGiveTheSurfaceSizesTheCodeComputes() throws Exception {
        // A 720x576 stream with a 16:15 sample aspect ratio (4:3 on screen), on the default engine.
        Format video = new Format("v", "video/avc", 2500000, 720, 576, -1, -1, null, 16f / 15f);
        SimpleExoPlayer.setSourceTracks(new TrackGroupArray(new TrackGroup(video)));
        start("");
        stb.Play("ffmpeg " + base + "news.ts");
        ShadowLooper.idleMainLooper();

        // The page's 1280x720 screen: the window's quarter in the middle.
        stb.SetViewport(640, 360, 320, 180);
        ShadowLooper.idleMainLooper();
        View surface = player().getSurfaceView();
        // The viewport is applied to the surface's parent frame, while the aspect mode sizes the
        // surface inside it.
        FrameLayout.LayoutParams box = (FrameLayout.LayoutParams) ((View) surface.getParent()).getLayoutParams();
        assertEquals("640x360+320+180", box.width + "x" + box.height + "+" + box.leftMargin + "+" + box.topMargin);
        // The sizes are indexed by aspect mode. For a 4:3 picture in the 640×360 box, the fitting
        // height is 360, so 360 × 4/3 = 480 gives "480x360"; "768x576" is the picture's own
        // display size.
        String[] expected = {"480x360", "640x479", "480x360", "640x360", "640x360", "480x360", "768x576", "640x360"};
        for (int mode = 0; mode <= 7; mode++) {
            stb.SetAspect(mode);
            ShadowLooper.idleMainLooper();
            assertEquals("mode " + mode, expected[mode], surface.getLayoutParams().width + "x" + surface.getLayoutParams().height);
        }
        // The config keeps the aspect last set, mode 7, because the loop ends on it.
        assertEquals(Integer.valueOf(7), AppBootstrap.getInstance().getConfig().getVideoAspectRatio());

        // SetPIG with 1 gives the full 1280×720 screen back to the video frame.
        stb.SetPIG(1, 0, 0, 0);
        ShadowLooper.idleMainLooper();
        box = (FrameLayout.LayoutParams) ((View) surface.getParent()).getLayoutParams();
        assertEquals("1280x720+0+0", box.width + "x" + box.height + "+" + box.leftMargin + "+" + box.topMargin);
    }

    @Test
    public void audioPidTheListGivesIsSelected() throws Exception {
        // Uses PlaybackTest's track set: video, English, German; the track ids follow that order,
        // so English is 1 and German is 2.
        PlaybackTest.useEnglishGermanSource();
        start("exo");
        stb.Play("ffmpeg " + base + "news.ts");
        ShadowLooper.idleMainLooper();

        JSONArray pids = new JSONArray(stb.GetAudioPIDs());
        // The list holds three entries, and the third carries the language "deu", which is how the
        // German track is found here.
        assertEquals(3, pids.length());
        assertEquals("deu", pids.getJSONObject(2).getJSONArray("lang").getString(0));
        // Before the page chooses, the first audio track, English (id 1), is the one selected.
        assertEquals(1, player().getSelectedAudioTrack().getId());
        // The page selects by the pid the list gave, not by track id, and that pid maps back to
        // German (id 2).
        stb.SetAudioPID(pids.getJSONObject(2).getInt("pid"));
        assertEquals(2, player().getSelectedAudioTrack().getId());
        // Subtitles on leave the audio choice as it is.
        stb.SetSubtitles(true);
        assertEquals(2, player().getSelectedAudioTrack().getId());
    }

    @Test
    public void mediaSessionIsCreatedOnPlayAndReleasedOnStop() throws Exception {
        start("internal");
        // The field named engine on VideoPlayer holds the MediaSessionManager, and it is read
        // before Play so the same manager is followed through.
        MediaSessionManager sessions = (MediaSessionManager) get(VideoPlayer.class, player(), "engine");
        stb.Play("ffmpeg " + base + "news.ts");
        assertEquals("stbEvent.onEvent(4)", lastScript(page));
        // The session is kept in a local, so its state can still be checked after Stop clears the
        // manager's field.
        MediaSessionCompat session = (MediaSessionCompat) get(MediaSessionManager.class, sessions, "mediaSession");
        assertTrue(session.isActive());

        stb.Stop();
        assertFalse(session.isActive());
        // Stop both deactivates the session and drops the manager's reference to it, so a later
        // Play has to create a new one.
        assertNull(get(MediaSessionManager.class, sessions, "mediaSession"));
    }
}
