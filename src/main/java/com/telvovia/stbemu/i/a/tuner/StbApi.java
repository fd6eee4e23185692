/*
 * Each @JavascriptInterface method is called by the page, parses any JSON argument with
 * GsonHolder's Gson, and answers with a JSON string built from small Gson model classes or an
 * org.json JSONArray. Settings and user data go to a JsonPrefs over the profile, which getPrefs
 * creates on first use and then reuses, while the time-shift flag is read from and written to the
 * profile itself. Playback calls go to whatever player PlayerManager reports as current at call
 * time. Directory listing consults a lazily built MountTable before the local file system, and SMB
 * lists go through jcifs with a filter for each kind.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.graphics.Color;
import android.os.Environment;
import android.webkit.JavascriptInterface;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;
import com.google.gson.annotations.SerializedName;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.net.fs.FileSource;
import com.telvovia.stbemu.net.fs.MediaFolder;
import com.telvovia.stbemu.net.fs.MediaNode;
import com.telvovia.stbemu.net.fs.MountTable;
import com.telvovia.stbemu.net.upnp.DlnaSource;
import com.telvovia.stbemu.player.MediaItem;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.player.TrackInfo;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.upnp.browse.provider.UpnpServiceProvider;
import com.telvovia.stbemu.web.Browser;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileFilter;

import org.json.JSONArray;

/**
 * The box's core API: environment values and settings (kept in the profile's JSON prefs, the
 * time-shift flag in the profile), storage info, user data, track lists as JSON and SMB browsing
 * through jcifs.
 */
public class StbApi extends ApiEntry {

    private static final Logger LOG = Logger.getLogger(StbApi.class);

    /**
     * ts_on lives on the profile rather than in the prefs; ts_icon is read through its own
     * supplier but written by SetEnv as a plain pref.
     */
    private static final String TS_ON = "ts_on";
    private static final String TS_ICON = "ts_icon";

    /**
     * Null until getPrefs first runs; settings, ts_icon and user data all reach it through
     * getPrefs.
     */
    private JsonPrefs prefs;
    /**
     * Null until getMounts first runs; listMount reads the field directly, which works because
     * ListDir only reaches listMount after calling getMounts.
     */
    private MountTable mounts;

    public StbApi(BridgeHost host, Browser browser) {
        super(host, browser);
    }

    private JsonPrefs getPrefs() {
        if (prefs == null) {
            prefs = new JsonPrefs(profile);
        }
        return prefs;
    }

    // Environment values and settings

    @JavascriptInterface
    public String GetEnv(String json) {
        LOG.debug("GetEnv(" + json + ")");
        // For {"varList":["ts_on","lang"]} each name is handed to StringConsumer, built with this
        // API and the result object; an empty string, which Gson turns into null, or a request
        // without varList yields an empty result map.
        EnvRequest request = GsonHolder.getGson().fromJson(json, EnvRequest.class);
        EnvResult result = new EnvResult();
        if (request != null && request.varList != null) {
            Stream.of(request.varList).forEach(StringConsumer.create(this, result));
        }
        return GsonHolder.getGson().toJson(result);
    }

    @JavascriptInterface
    public boolean SetEnv(String json) {
        LOG.debug("SetEnv(" + json + ")");
        Map settings = GsonHolder.getGson().fromJson(json, Map.class);
        // Empty input parses to null, and false is returned without touching the profile or the
        // prefs.
        if (settings == null) {
            return false;
        }
        Stream.of(settings).forEach(EntryConsumer.create(this));
        return true;
    }

    /**
     * Picks how one requested name is read: ts_on and ts_icon have their own suppliers built on
     * this API, and any other key uses StringTaskSupplier for that key. The value is stored with
     * String.valueOf, so a null value becomes the text "null".
     */
    void putEnvValue(EnvResult envResult, String key) {
        Supplier value;
        if (TS_ON.equals(key)) {
            value = TaskSupplier.create(this);
        } else if (TS_ICON.equals(key)) {
            value = TaskSupplier2.create(this);
        } else {
            value = StringTaskSupplier.create(this, key);
        }
        envResult.result.put(key, String.valueOf(value.get()));
    }

    void putSettingEntry(Map.Entry entry) {
        String key = String.valueOf(entry.getKey());
        // Gson reads untyped JSON numbers as Double, so {"volume":1} is stored as "1.0", and a
        // JSON true becomes "true".
        String value = String.valueOf(entry.getValue());
        // Boolean.valueOf is true only for "true" in any letter case, so "1.0" or "yes" turn time
        // shift off.
        if (TS_ON.equals(key)) {
            BooleanConsumer.create(this).accept(Boolean.valueOf(value));
        } else {
            getPrefs().put(key, value);
        }
    }

    // Time shift

    Boolean getTsOn() {
        return profile.getTsOn();
    }

    void setTsOn(Boolean on) {
        // The flag is set on the profile object before update(), so the update carries the new
        // value.
        profile.setTsOn(on);
        profile.update();
    }

    String getTsIcon() {
        // ts_icon has no profile field; it is read from the prefs, so a SetEnv of ts_icon writes
        // exactly where this reads.
        return getPrefs().get(TS_ICON);
    }

    // User data

    @JavascriptInterface
    public String LoadUserData(String name) {
        LOG.debug("LoadUserData(" + name + ")");
        return getUserData(name);
    }

    @JavascriptInterface
    public void SaveUserData(String name, String data) {
        LOG.debug("SaveUserData(" + name + ")");
        // User data shares the prefs with SetEnv settings, so a name equal to a setting key
        // overwrites that setting.
        getPrefs().put(name, data);
    }

    String getUserData(String key) {
        return getPrefs().get(key);
    }

    // Storage info

    @JavascriptInterface
    public String GetStorageInfo(String json) {
        LOG.debug("GetStorageInfo(" + json + ")");
        // LinkedHashMap keeps insertion order, so partition numbers follow the order of the puts;
        // only the external storage directory is listed, under the label "USB".
        Map<String, File> storages = new LinkedHashMap<>();
        storages.put("USB", Environment.getExternalStorageDirectory());
        ListResult result = new ListResult();
        result.result = Stream.of(storages).map(EntryMapFunction.create(this, new AtomicInteger())).toList();
        return GsonHolder.getGson().toJson(result);
    }

    Object toStorageInfoEntry(AtomicInteger counter, Map.Entry entry) {
        File dir = (File) entry.getValue();
        StorageInfo info = new StorageInfo();
        // The counter starts at 0 in GetStorageInfo and is incremented before use, so the first
        // storage gets partitionNum 1 and the next would get 2.
        info.partitionNum = counter.incrementAndGet();
        info.label = (String) entry.getKey();
        info.mountPath = dir.getAbsolutePath();
        // Both sizes are byte counts from File, and both are 0 when the path does not name a
        // partition.
        info.size = dir.getTotalSpace();
        info.freeSize = dir.getFreeSpace();
        info.isReadOnly = !dir.canWrite();
        return info;
    }

    // Local files

    @JavascriptInterface
    public String ListDir(String path) {
        LOG.debug("ListDir(" + path + ")");
        // Mount points are checked first, and the first whose prefix matches wins:
        // "/media/UPnP/Server/Movies" goes to the UPnP source, while any other path goes to the
        // local disk.
        for (Map.Entry<String, FileSource> mount : getMounts().getMounts().entrySet()) {
            if (path.startsWith(mount.getKey())) {
                return listMount(mount.getKey(), mount.getValue(), path);
            }
        }
        JSONArray names = new JSONArray();
        // listFiles gives null when the path is not a readable directory, which leaves the answer
        // "[]"; folders get a trailing "/" so the page can tell them from files.
        File[] files = new File(path).listFiles(VisibleFileFilter.getInstance());
        if (files != null) {
            for (File file : files) {
                names.put(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        return names.toString();
    }

    // The box's UPnP mount: its first level lists the media servers, a server's path browses its
    // folders through DlnaSource
    private MountTable getMounts() {
        if (mounts == null) {
            // The UPnP source is bound to the main screen, taken as a UpnpServiceProvider, on
            // first use and kept for later calls.
            mounts = new MountTable().mount("/media/UPnP/", new DlnaSource(AppUtils.<UpnpServiceProvider>getMainScreen()));
        }
        return mounts;
    }

    private String listMount(String mountPoint, FileSource source, String path) {
        JSONArray names = new JSONArray();
        try {
            // The path is first split relative to the mount point; blockingIterable waits on the
            // source's Observable, so the JavaScript call blocks until browsing ends.
            for (MediaNode node : source.browse(mounts.splitRelativePath(mountPoint, path)).blockingIterable()) {
                names.put(node instanceof MediaFolder ? node.getName() + "/" : node.getName());
            }
        } catch (RuntimeException e) {
            LOG.error("ListDir(" + path + "): " + e);
        }
        return names.toString();
    }

    static boolean isVisibleFile(File file) {
        return !file.isHidden();
    }

    // Player: each call hands on to the current player

    private static Player currentPlayer() {
        return PlayerManager.getInstance().getCurrentPlayer();
    }

    /**
     * The portal puts the solution before the URL ("ffmpeg http://...", "auto rtp://..."): the URL
     * is what follows the last space.
     */
    @JavascriptInterface
    public void Play(String playStr) {
        LOG.debug("Play(" + playStr + ")");
        String url = playStr.substring(playStr.lastIndexOf(' ') + 1);
        currentPlayer().play(new MediaItem(url, 0L, 0));
    }

    @JavascriptInterface
    public void Stop() {
        LOG.debug("Stop()");
        currentPlayer().stop();
    }

    @JavascriptInterface
    public void Pause() {
        LOG.debug("Pause()");
        currentPlayer().pause();
    }

    @JavascriptInterface
    public void Continue() {
        LOG.debug("Continue()");
        currentPlayer().resume();
    }

    /**
     * The page counts in seconds, the players in milliseconds. The contract's getDuration2 is the
     * position query (ProgressGetter's), getCurrentPosition2 the duration one (the engines log
     * "getCurrentPosition()" and "getDuration()" in them).
     */
    @JavascriptInterface
    public int GetPosTime() {
        // Integer division truncates toward zero: 90,500 ms is reported as 90 seconds.
        return (int) (currentPlayer().getDuration2() / 1000L);
    }

    @JavascriptInterface
    public void SetPosTime(int seconds) {
        LOG.debug("SetPosTime(" + seconds + ")");
        // Multiplying by a long keeps large values exact: 3,000,000 seconds would overflow int
        // arithmetic but fits as 3,000,000,000 ms.
        currentPlayer().seekTo(seconds * 1000L);
    }

    @JavascriptInterface
    public int GetMediaLen() {
        return (int) (currentPlayer().getCurrentPosition2() / 1000L);
    }

    @JavascriptInterface
    public boolean IsPlaying() {
        return currentPlayer().isPlaying2();
    }

    /**
     * The page places the video on its own screen (the profile's display resolution, as
     * window.screen gives it); setVideoBounds takes the box's 1920x1080 grid.
     */
    @JavascriptInterface
    public void SetViewport(int width, int height, int x, int y) {
        LOG.debug("SetViewport(" + width + ", " + height + ", " + x + ", " + y + ")");
        int screenWidth = bridgeHost.getWidth();
        int screenHeight = bridgeHost.getHeight();
        // Each value is multiplied before dividing to keep precision: on a 1280x720 page a width
        // of 640 becomes 640*1920/1280 = 960, and y 360 becomes 360*1080/720 = 540.
        currentPlayer().setVideoBounds(width * 1920 / screenWidth, height * 1080 / screenHeight,
                x * 1920 / screenWidth, y * 1080 / screenHeight);
    }

    /** State 1 is full screen; the scale and position of the picture-in-graphics are not used. */
    @JavascriptInterface
    public void SetPIG(int state, int scale, int x, int y) {
        LOG.debug("SetPIG(" + state + ", " + scale + ", " + x + ", " + y + ")");
        currentPlayer().setFullScreen2(state == 1);
    }

    /** Window 1 is the video. */
    @JavascriptInterface
    public void SetTopWin(int win) {
        LOG.debug("SetTopWin(" + win + ")");
        currentPlayer().setOnFront(win == 1);
    }

    @JavascriptInterface
    public void SetAspect(int mode) {
        LOG.debug("SetAspect(" + mode + ")");
        currentPlayer().setAspectRatio(mode);
    }

    /** The pids are those GetAudioPIDs and GetSubtitlePIDs give. */
    @JavascriptInterface
    public void SetAudioPID(int pid) {
        LOG.debug("SetAudioPID(" + pid + ")");
        currentPlayer().selectAudioTrack(pid);
    }

    @JavascriptInterface
    public void SetSubtitlePID(int pid) {
        LOG.debug("SetSubtitlePID(" + pid + ")");
        currentPlayer().selectSubtitleTrack(pid);
    }

    @JavascriptInterface
    public void SetSubtitles(boolean state) {
        LOG.debug("SetSubtitles(" + state + ")");
        currentPlayer().enableSubtitles(state);
    }

    // Tracks

    @JavascriptInterface
    public String GetAudioPIDs() {
        JSONArray array = new JSONArray();
        Player player = PlayerManager.getInstance().getCurrentPlayer();
        if (player != null) {
            // The array is returned right after subscribe, so it holds only the tracks emitted
            // during that call; with no current player the answer is "[]".
            player.getAudioTracks().subscribe(JsonArrayReceiver.create(array), ErrorPrinter.getInstance());
        }
        LOG.debug("GetAudioPIDs(): " + array);
        return array.toString();
    }

    @JavascriptInterface
    public String GetSubtitlePIDs() {
        JSONArray array = new JSONArray();
        Player player = PlayerManager.getInstance().getCurrentPlayer();
        if (player != null) {
            // Collects the subtitle tracks the same way GetAudioPIDs collects the audio ones.
            player.getSubtitleTracks().subscribe(JsonArrayReceiver2.create(array), ErrorPrinter2.getInstance());
        }
        LOG.debug("GetSubtitlePIDs(): " + array);
        return array.toString();
    }

    static void appendTrack(JSONArray array, TrackInfo track) {
        array.put(track.toJson());
    }

    static void appendTrackEntry(JSONArray array, TrackInfo track) {
        array.put(track.toJson());
    }

    // Transparent colour: the page is drawn over the video, so its background is cleared

    @JavascriptInterface
    public void SetTransparentColor(int color) {
        LOG.debug("SetTransparentColor(" + color + ")");
        // The change is posted to the UI thread, because Android views such as the browser may
        // only be touched there.
        AppUtils.runOnUiThread(IndexRunnable.create(this, color));
    }

    void clearTransparentColor(int color) {
        // Whatever colour is passed, the background becomes fully transparent.
        browser.setBackgroundColor(Color.TRANSPARENT);
    }

    // SMB browsing

    @JavascriptInterface
    public String GetSmbGroups() {
        return listSmb("smb://", FilterPredicate.getInstance());
    }

    @JavascriptInterface
    public String GetSmbServers(String json) {
        SmbRequest request = GsonHolder.getGson().fromJson(json, SmbRequest.class);
        return listSmb("smb://" + request.group + "/", FilterPredicate3.getInstance());
    }

    @JavascriptInterface
    public String GetSmbShares(String json) {
        SmbRequest request = GsonHolder.getGson().fromJson(json, SmbRequest.class);
        return listSmb("smb://" + request.server + "/", FilterPredicate2.getInstance());
    }

    @SuppressWarnings("unchecked")
    private String listSmb(String url, SmbFileFilter filter) {
        LOG.debug("listSmb(" + url + ")");
        ListResult result = new ListResult();
        SmbFile[] files = null;
        try {
            // Any failure, such as an unreachable host, leaves files null; errMsg then carries the
            // exception message, or "null" when it has none, and the list comes out empty.
            files = new SmbFile(url).listFiles(filter);
        } catch (Exception e) {
            LOG.error("listSmb(" + url + "): " + e);
            result.errMsg = String.valueOf(e.getMessage());
        }
        Stream entries = files != null ? Stream.of(files) : (Stream) EmptyListSupplier.getInstance().get();
        // Each entry is logged, then filtered and turned into a name by the helper functions,
        // before being collected into the result.
        result.result = entries.peek(EntryConsumer2.create(this))
                .filter(EntryPredicate.getInstance())
                .map(EntryValueFunction.getInstance())
                .toList();
        return GsonHolder.getGson().toJson(result);
    }

    void logSambaEntry(SmbFile file) {
        LOG.debug("smb entry: " + file);
    }

    /**
     * Hidden shares (their names end in "$") are left out.
     */
    static boolean keepSmbEntry(SmbFile file) {
        // Judges the name after mapSmbEntry, so "C$/" is checked as "C$" and dropped.
        return !mapSmbEntry(file).endsWith("$");
    }

    static String mapSmbEntry(SmbFile file) {
        String name = file.getName();
        // jcifs ends directory-like names with "/": "Public/" becomes "Public", and other names
        // pass through unchanged.
        return name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
    }

    static boolean acceptSmbEntry(SmbFile file) throws SmbException {
        // getType is declared to throw SmbException, and these predicates pass it on to their
        // caller.
        return file.getType() == SmbFile.TYPE_WORKGROUP;
    }

    static boolean acceptSmbServer(SmbFile file) throws SmbException {
        return file.getType() == SmbFile.TYPE_SERVER;
    }

    static boolean acceptSmbShare(SmbFile file) throws SmbException {
        return file.getType() == SmbFile.TYPE_SHARE;
    }

    static boolean acceptSmbFolder(SmbFile file) throws SmbException {
        return file.isDirectory();
    }

    private static class EnvRequest {
        @SerializedName(value = "varList")
        List<String> varList;
    }

    static class EnvResult {
        /**
         * Both fields start non-null, so Gson, which skips null fields by default, always writes
         * both keys.
         */
        @SerializedName(value = "result")
        Map<String, String> result = new LinkedHashMap<>();
        @SerializedName(value = "errMsg")
        String errMsg = "";
    }

    private static class StorageInfo {
        @SerializedName(value = "partitionNum")
        int partitionNum;
        @SerializedName(value = "label")
        String label;
        @SerializedName(value = "mountPath")
        String mountPath;
        @SerializedName(value = "size")
        long size;
        @SerializedName(value = "freeSize")
        long freeSize;
        @SerializedName(value = "isReadOnly")
        boolean isReadOnly;
    }

    /** The page's answer form for the storage and SMB lists: the list and an error message. */
    private static class ListResult {
        /**
         * Starts as an empty list, so a failed or empty listing still serializes as "result":[].
         */
        @SerializedName(value = "result")
        List result = new ArrayList();
        @SerializedName(value = "errMsg")
        String errMsg = "";
    }

    private static class SmbRequest {
        /**
         * GetSmbServers reads only group, and GetSmbShares reads only server.
         */
        @SerializedName(value = "group")
        String group;
        @SerializedName(value = "server")
        String server;
    }
}
