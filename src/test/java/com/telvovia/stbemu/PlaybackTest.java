/*
 * Exercises the player layer directly: URL rewriting, per-channel player choice saved in the
 * database, the auto player's engine fallback and audio language selection. setUp gives each test
 * an activity with the video layout, sets it as the current activity and makes it the injector's
 * activity. It also subscribes to PlayerManager's state stream, so every event is recorded and the
 * events no listener consumed are recorded separately, as the page would get them. Private fields
 * such as AutoPlayer.currentPlayer are read by reflection to see which engine is active. After
 * each test, the static ExoPlayer tracks and the app's singletons are reset.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.lannoren.R;
import com.telvovia.stbemu.database.DBProfileChannel;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.di.ActivityModule;
import com.telvovia.stbemu.player.MediaItem;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.playback.AndroidPlayerEngine;
import com.telvovia.stbemu.playback.AutoPlayer;
import com.telvovia.stbemu.playback.ExoPlayerEngine;
import com.telvovia.stbemu.playback.IjkPlayer;
import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The playback rules and branches (URL rules, per-channel choice, the auto player's fallback, the
 * audio language rule): the player as the app joins it (PlayerManager, the engines on
 * Robolectric's MediaPlayer and the ExoPlayer/ijk stand-ins) in an activity holding the video
 * layout. Playback as a page drives it is in PagePlaybackTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * The only addresses registered with the shadow MediaPlayer (60000 ms each); any other address
     * fails to prepare.
     */
    private static final String URL = "http://127.0.0.1/stream.ts";
    private static final String URL2 = "http://127.0.0.1/other.ts";

    private AppCompatActivity activity;
    private Profile profile;
    /**
     * Every action emitted, in order, consumed or not; tests clear it before the part they check.
     */
    private final List<Integer> events = new ArrayList<>();
    /** The events the page's stbEvent bridge acts on: those no listener has marked handled. */
    private final List<Integer> pageEvents = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.partial_video_fragment);
        App.getInstance().setCurrentActivity(activity);
        // The injector is extended with an ActivityModule for this activity, so the player
        // components built later are bound to it.
        App.setInjector(App.getServiceComponent().plus(new ActivityModule(activity)));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL2), new ShadowMediaPlayer.MediaInfo(60000, 0));
        profile = AppBootstrap.getInstance().getProfile();
        // Subscribing here catches events from every player PlayerManager switches to during the
        // test.
        PlayerManager.getInstance().getPlayerStateSubject().subscribe(e -> {
            events.add(e.getAction());
            if (!e.isConsumed()) {
                pageEvents.add(e.getAction());
            }
        });
    }

    @After
    public void resetSingletons() throws Exception {
        // Launch.reset clears the app singletons, so the profile and PlayerManager of one test do
        // not carry over into the next.
        SimpleExoPlayer.setSourceTracks(TrackGroupArray.EMPTY);
        Launch.reset();
    }

    private static Object get(Class<?> c, Object target, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** The stream's tracks: a video, then English and German audio. */
    static void useEnglishGermanSource() {
        Format video = new Format("v", "video/avc", 2500000, 1280, 720, -1, -1, null);
        Format english = new Format("en", "audio/mp4a-latm", 128000, -1, -1, 2, 48000, "en");
        Format german = new Format("de", "audio/mp4a-latm", 128000, -1, -1, 2, 48000, "de");
        SimpleExoPlayer.setSourceTracks(new TrackGroupArray(new TrackGroup(video), new TrackGroup(english), new TrackGroup(german)));
    }

    /**
     * Runs every task queued on the main looper, which is where prepare results and events are
     * delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void urlRules() {
        Player player = PlayerManager.getInstance().switchPlayer("internal");
        // With "0", the udp address at the end is not rewritten to rtp.
        profile.setOverwriteStreamProtocol("0");

        assertTrue(player.setUrl("//media/USB-pseudo-1/film.mkv", false, ""));
        assertTrue(player.getMediaItem().url, player.getMediaItem().url.matches("file:///.+/film\\.mkv"));
        assertFalse(player.getMediaItem().url.contains("USB-pseudo"));

        player.setUrl("udp://239.0.0.1:1234", true, "http://127.0.0.1:4022");
        assertEquals("http://127.0.0.1:4022/udp/239.0.0.1:1234", player.getMediaItem().url);
        player.setUrl("rtp://239.0.0.1:1234", true, "http://127.0.0.1:4022");
        assertEquals("http://127.0.0.1:4022/rtp/239.0.0.1:1234", player.getMediaItem().url);
        player.setUrl("udp://239.0.0.1:1234", false, "");
        assertEquals("udp://@239.0.0.1:1234", player.getMediaItem().url);

        profile.setOverwriteStreamProtocol("rtp");
        player.setUrl("http://127.0.0.1/proxy/udp://239.0.0.1:1234", false, "");
        assertEquals("http://127.0.0.1/proxy/rtp://239.0.0.1:1234", player.getMediaItem().url);
        player.setUrl("udp://239.0.0.1:1234", false, "");
        assertEquals("udp://@239.0.0.1:1234", player.getMediaItem().url);

        // An empty address is refused. The two play calls below also emit no event and leave the
        // last accepted address in place.
        assertFalse(player.setUrl("", false, ""));
        events.clear();
        player.play(new MediaItem("", 0L, 0));
        player.play(new MediaItem("http://blocked", 0L, 0));
        idle();
        assertEquals("[]", events.toString());
        assertEquals("udp://@239.0.0.1:1234", player.getMediaItem().url);
    }

    @Test
    public void perChannelChoiceIsSavedOnTheChannelAndTakenWhenTheChannelIsSelected() throws Exception {
        PlayerManager manager = PlayerManager.getInstance();
        // The playlist manager is private in PlayerManager; selecting an item on it is what makes
        // PlayerManager swap players.
        PlaylistManager playlist = (PlaylistManager) get(PlayerManager.class, manager, "playlistManager");
        profile.setMediaPlayerPerChannel(true);
        profile.setMediaPlayer("internal");
        profile.save();
        playlist.addItem(7, "Seven", "");
        playlist.addItem(8, "Eight", "");
        playlist.selectItem(7);
        manager.switchPlayer("ijk");
        // Saving while channel 7 is selected writes a channel row carrying 7 and the current
        // player "ijk".
        manager.saveCurrentPlayer2();

        // Taking get(0) relies on this test writing exactly one channel row.
        DBProfileChannel channel = DatabaseManager.getInstance().loadAll(DBProfileChannel.class).get(0);
        assertEquals(Integer.valueOf(7), channel.getChannelNum());
        assertEquals("ijk", channel.getMediaPlayer());

        // A channel without its own choice takes the profile's player, the other its own.
        playlist.selectItem(8);
        // Channel 8 has no row of its own, so the profile's "internal" is used, built as
        // AndroidPlayerEngine.
        assertTrue(manager.getCurrentPlayer() instanceof AndroidPlayerEngine);
        assertEquals("internal", manager.getCurrentPlayerId());
        playlist.selectItem(7);
        assertTrue(manager.getCurrentPlayer() instanceof IjkPlayer);

        // The profile, holding the channels read back, saves (its JSON for the log ends).
        profile.setMediaPlayerPerChannel(false);
        profile.save();
        // The column is read with raw SQL so the stored value is checked, not the Profile object;
        // the boolean is stored as the integer 0.
        try (Cursor stored = DatabaseManager.getInstance().getDaoSession().getDatabase().rawQuery(
                "SELECT MEDIA_PLAYER_PER_CHANNEL FROM profiles WHERE _id = ?", new String[]{profile.getId().toString()})) {
            assertTrue(stored.moveToFirst());
            assertEquals(0, stored.getInt(0));
        }
    }

    @Test
    public void autoFallsBackToTheNextPlayerOnAnErrorBetweenPreparingAndStart() throws Exception {
        Player auto = PlayerManager.getInstance().switchPlayer("auto");
        events.clear();
        pageEvents.clear();
        auto.play(new MediaItem(URL, 0L, 0));
        // The auto player starts with the ExoPlayer engine, kept in its private currentPlayer.
        Player exo = (Player) get(AutoPlayer.class, auto, "currentPlayer");
        assertTrue(exo instanceof ExoPlayerEngine);

        ((ExoPlayerEngine) exo).onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, new IOException()));
        Player ijk = (Player) get(AutoPlayer.class, auto, "currentPlayer");
        assertTrue(ijk instanceof IjkPlayer);
        assertEquals(URL, auto.getMediaItem().url);
        idle();
        assertTrue(auto.isPlaying2());
        // Each event once (exo preparing, ijk preparing, the error, ijk playing); the page never
        // sees the error the auto player handled.
        assertEquals(Arrays.asList(13, 13, 6, 8), events);
        assertFalse(pageEvents.contains(6));

        // ijk failing too while preparing uses the order up (14): exo is set again, not restarted.
        auto.play(new MediaItem(URL2, 0L, 0));
        ((ExoPlayerEngine) get(AutoPlayer.class, auto, "currentPlayer"))
                .onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, new IOException()));
        Object ijkPlayer = get(IjkPlayer.class, get(AutoPlayer.class, auto, "currentPlayer"), "player");
        shadowOf((MediaPlayer) get(IjkMediaPlayer.class, ijkPlayer, "mediaPlayer")).invokeErrorListener(1, 0);
        idle();
        assertTrue(events.contains(14));
        // After ijk fails, the order starts again at the ExoPlayer engine, which is set but not
        // started, so nothing plays.
        assertTrue(get(AutoPlayer.class, auto, "currentPlayer") instanceof ExoPlayerEngine);
        assertFalse(auto.isPlaying2());

        // Released, it holds no player and answers as one with none.
        auto.release();
        // After release, isFullScreen answers false, as a player holding no engine would.
        assertFalse(auto.isFullScreen());
    }

    @Test
    public void audioLanguageTakesTheFirstCodeThenTheSecond() throws Exception {
        useEnglishGermanSource();
        Player exo = PlayerManager.getInstance().switchPlayer("exo");
        exo.play(new MediaItem(URL, 0L, 0));
        // Asked while the stream prepares, before any selection, the list ends empty.
        exo.getAudioTracks().test().assertNoValues().assertComplete();
        idle();

        ((VideoPlayer) exo).selectAudioLanguage("de", "eng");
        assertEquals(2, exo.getSelectedAudioTrack().getId());
        ((VideoPlayer) exo).selectAudioLanguage("fr", "en");
        assertEquals(1, exo.getSelectedAudioTrack().getId());
    }
}
