/*
 * Opens portal pages through Pages and fetches each JavaScript bridge by the name the page uses.
 * The tests check answers and what persists: environment and user data, per-profile storage,
 * player events, time-shift settings and the tuner scan. Persistence is tested by clearing the
 * database session and reloading the profile before opening a second page, so values must come
 * back from storage. Pages.close destroys every page and resets the singletons after each test.
 */
package com.telvovia.stbemu.jsapi;

import static com.telvovia.stbemu.jsapi.Pages.bridge;
import static com.telvovia.stbemu.jsapi.Pages.lastScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvovia.stbemu.DatabaseManager;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.events.PlayerEvent;
import com.telvovia.stbemu.i.a.tuner.LocalStorageBridge;
import com.telvovia.stbemu.i.a.tuner.StbApi;
import com.telvovia.stbemu.i.a.tuner.TimeShiftInterface;
import com.telvovia.stbemu.i.a.tuner.TunerInterface;
import com.telvovia.stbemu.net.info.InfoProvider;
import com.telvovia.stbemu.net.info.StbInfo;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.web.Browser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.nio.file.Files;

/** The box's API objects a portal page calls by name. */
@RunWith(RobolectricTestRunner.class)
public class BoxApiTest {
    /**
     * One Pages per test instance. It collects the pages opened so that close can destroy them.
     */
    private final Pages pages = new Pages();

    @After
    public void close() throws Exception {
        pages.close();
    }

    @Test
    public void coreApiKeepsEnvironmentAndUserDataInTheProfile() throws Exception {
        StbApi stb = bridge(pages.open(), "gSTB");
        // SetEnv takes a JSON object of name and value pairs and returns true here.
        assertTrue(stb.SetEnv("{\"ts_on\":\"true\",\"language\":\"de\"}"));
        stb.SaveUserData("favourites", "[1,2]");

        // Dropping the session and reloading the profile makes the next page read what was stored,
        // not what is still held in memory.
        DatabaseManager.getInstance().clearSession();
        AppBootstrap.getInstance().loadCurrentProfile();
        StbApi next = bridge(pages.open(), "gSTB");
        // A variable never set comes back as an empty string, and errMsg stays empty.
        assertEquals("{\"result\":{\"ts_on\":\"true\",\"language\":\"de\",\"unset\":\"\"},\"errMsg\":\"\"}",
                next.GetEnv("{\"varList\":[\"ts_on\",\"language\",\"unset\"]}"));
        assertEquals("[1,2]", next.LoadUserData("favourites"));
        JSONObject usb = new JSONObject(next.GetStorageInfo("{}")).getJSONArray("result").getJSONObject(0);
        assertEquals("USB", usb.getString("label"));

        File folder = Files.createTempDirectory("usb").toFile();
        new File(folder, "movie.ts").createNewFile();
        new File(folder, ".hidden").createNewFile();
        // Both files exist, but only "movie.ts" is listed; the dot-file is left out.
        assertEquals("[\"movie.ts\"]", next.ListDir(folder.getAbsolutePath()));
        JSONObject shares = new JSONObject(next.GetSmbShares("{\"server\":\"127.0.0.1\"}"));
        assertEquals(0, shares.getJSONArray("result").length());
        assertFalse(shares.getString("errMsg").isEmpty());
    }

    @Test
    public void storageIsKeptPerProfile() {
        LocalStorageBridge storage = bridge(pages.open(), "stbStorage");
        storage.setItem("a", "1");
        storage.setItem("b", "2");
        // Overwriting "a" keeps it at index 0, so keys stay in first-insertion order.
        storage.setItem("a", "3");
        assertEquals("3", storage.getItem("a"));
        assertEquals("a", storage.key(0));
        assertEquals("b", storage.key(1));
        // An index past the last key gives null.
        assertNull(storage.key(2));

        Profile other = AppBootstrap.getInstance().createNamedProfile("other");
        DatabaseManager.getInstance().insert(other);
        // After this, a newly opened page's stbStorage works on the other profile's store.
        AppBootstrap.getInstance().selectProfile(other.getId());
        LocalStorageBridge otherStorage = bridge(pages.open(), "stbStorage");
        assertNull(otherStorage.getItem("a"));
        otherStorage.setItem("c", "x");
        // Clearing the other profile leaves the first profile's "a" = "3" untouched, as the next
        // assertion shows.
        otherStorage.clear();
        assertEquals("3", storage.getItem("a"));

        storage.removeItem("a");
        assertNull(storage.getItem("a"));
        // Removing "a" moves "b" up to index 0.
        assertEquals("b", storage.key(0));
        storage.clear();
        assertNull(storage.getItem("b"));
    }

    @Test
    public void playerStatesReachStbEventOnEvent() {
        Browser page = pages.open();
        PublishSubject<PlayerEvent> states = PlayerManager.getInstance().getPlayerStateSubject();
        states.onNext(new PlayerEvent(1));
        assertEquals("stbEvent.onEvent(1)", lastScript(page));
        PlayerEvent consumed = new PlayerEvent(6);
        consumed.setConsumed(true);
        // A consumed event never reaches the page, so the last script is still the one for event
        // 1.
        states.onNext(consumed);
        assertEquals("stbEvent.onEvent(1)", lastScript(page));
        // Player state 8 reaches the page as 4, so the page's number is not always the player's.
        states.onNext(new PlayerEvent(8));
        assertEquals("stbEvent.onEvent(4)", lastScript(page));
    }

    @Test
    public void timeShiftSettingsAreKeptPerProfile() {
        TimeShiftInterface timeShift = bridge(pages.open(), "TimeShift");
        timeShift.SetTimeShiftFolder("/mnt/usb/records");
        timeShift.SetTimeShiftDurationMax(3600);
        timeShift.SetMaxDuration(60);

        Long profileId = AppBootstrap.getInstance().getProfile().getId();
        SharedPreferences kept = RuntimeEnvironment.getApplication()
                .getSharedPreferences("timeshift_config_" + profileId, Context.MODE_PRIVATE);
        assertEquals("/mnt/usb/records", kept.getString("TimeShiftFolder", null));
        assertEquals(3600, kept.getInt("TimeShiftDurationMax", 0));
        // TimeShiftEnter(1) answers 0.
        assertEquals(0, timeShift.TimeShiftEnter(1));
    }

    @Test
    public void tunerAnswersAndScanReportsProgress() throws Exception {
        Browser page = pages.open();
        final TunerInterface tuner = bridge(page, "dvbManager");
        // Both supported types are listed, and the current types equal them.
        assertEquals("[{\"name\":\"DVB-C\",\"type\":1},{\"name\":\"DVB-T\",\"type\":2}]", tuner.GetSupportedScanTypes());
        assertEquals(tuner.GetSupportedScanTypes(), tuner.GetCurrentScanTypes());
        assertEquals("{\"channels\":[]}", tuner.GetChannelList());
        assertEquals("{\"events\":[]}", tuner.GetEPGBrief("1"));

        // With the default scheduler the scan ends at once: event 40 with state "finished",
        // frequency 0 and progress 0.
        tuner.StartChannelScan(1);
        Pages.await(() -> lastScript(page) != null);
        assertEquals("stbEvent.onEvent(40, '{\"frequency\":0,\"progress\":0,\"state\":\"finished\"}')", lastScript(page));

        // a scan that finds a channel and goes on: the page reads the channel from the list; a new
        // scan ends it
        final AtomicInteger ended = new AtomicInteger();
        final StbInfo channel = new StbInfo();
        channel.width = 7;
        channel.codec = "News";
        // scanScheduler is private, so reflection swaps in a provider. It emits one channel, never
        // completes, and counts when its subscription is disposed.
        Field scheduler = TunerInterface.class.getDeclaredField("scanScheduler");
        scheduler.setAccessible(true);
        scheduler.set(tuner, new InfoProvider() {
            @Override
            public Observable<ProviderInfo> getInfo() {
                return Observable.<ProviderInfo>just(channel).concatWith(Observable.never()).doOnDispose(ended::incrementAndGet);
            }
        });
        tuner.StartChannelScan(1);
        // Event 41 is posted once the found channel has been taken.
        Pages.await(() -> lastScript(page).startsWith("stbEvent.onEvent(41"));
        JSONObject found = new JSONObject(tuner.GetChannelList()).getJSONArray("channels").getJSONObject(0);
        // The channel's width comes back as its id (7), and its codec as its name ("News").
        assertEquals(7, found.getInt("id"));
        assertEquals("News", found.getString("name"));
        tuner.StartChannelScan(1);
        // Starting a scan while one runs disposes the running subscription exactly once.
        assertEquals(1, ended.get());
        tuner.StopChannelScan();
    }
}
