/*
 * JavaScript bridge for the page's tuner calls: it reports scan types, runs a channel scan and
 * returns the found channels and empty EPG data as JSON through Gson. A scan subscribes to the
 * InfoProvider's stream on a new thread. onScanEvent turns each Version item into a progress event
 * and each StbInfo item into a ChannelEntry, which is stored and then announced to the page
 * through stbEvent.onEvent. The scan thread and the bridge calls share the channel list, so
 * ChannelStore locks it for adds and clears.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.webkit.JavascriptInterface;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.api.stb.model.dvb.DvbT2Model;
import com.telvovia.stbemu.net.info.DefaultInfoProvider;
import com.telvovia.stbemu.net.info.InfoProvider;
import com.telvovia.stbemu.net.info.StbInfo;
import com.telvovia.stbemu.net.info.Version;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TunerInterface extends ApiEntry {
    private static final Logger log = Logger.getLogger(TunerInterface.class);
    /**
     * Filled only in the constructor, so every scan-type query returns the same list.
     */
    private final List<ScanType> scanTypes = new ArrayList<>();
    private final ChannelStore channelStore;

    private final InfoProvider scanScheduler;
    /**
     * Null until the first scan starts; StopChannelScan checks for null, while stopScan
     * dereferences it directly.
     */
    private Disposable scanSubscription = null;

    @SuppressWarnings({"WeakerAccess", "unused"})
    public TunerInterface(BridgeHost bridgeHost, Browser browser) {
        super(bridgeHost, browser);

        this.channelStore = new ChannelStore();
        this.scanScheduler = new DefaultInfoProvider();

        this.scanTypes.add(new ScanType("DVB-C", 1));
        this.scanTypes.add(new ScanType("DVB-T", 2));
        // DVB-T2 with type 3 is offered only when the host is a DvbT2Model; other hosts get
        // [{"name":"DVB-C","type":1},{"name":"DVB-T","type":2}].
        if (bridgeHost instanceof DvbT2Model)
            this.scanTypes.add(new ScanType("DVB-T2", 3));
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String GetEPGBrief(String channel) {
        log.debug("GetEPGBrief(" + channel + ")");

        // Returns {"events":[]} for any channel; the channel argument is only logged.
        String s = GsonHolder.getGson().toJson(new EpgEvents());
        log.info("-> " + s);
        return s;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String GetSupportedScanTypes() {
        log.debug("GetSupportedScanTypes()");
        return GsonHolder.getGson().toJson(scanTypes);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String GetCurrentScanTypes(String param) {
        // The param only appears in the log; the answer is the same full list that
        // GetSupportedScanTypes returns.
        log.debug("GetCurrentScanTypes(" + param + ")");
        return GsonHolder.getGson().toJson(scanTypes);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String GetCurrentScanTypes() {
        return GetCurrentScanTypes("");
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void StartChannelScan(int scanType) {
        log.debug("StartChannelScan(" + scanType + ")");
        // The requested type is ignored, so every scan runs the same provider stream.
        startScan();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void StartChannelScanManual(int m, int s, int d, String next, String end) {
        log.debug("StartChannelScanManual(" + m + ", " + s + ", "
            + d + ", " + next + ", " + end + ")");
        startScan();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void StopChannelScan() {
        log.debug("StopChannelScan()");
        // Returns quietly when no scan was ever started or the current one has already been
        // disposed.
        if (scanSubscription == null || scanSubscription.isDisposed())
            return;
        scanSubscription.dispose();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String GetChannelList() {
        log.debug("GetChannelList()");
        // Produces {"channels":[...]}, each entry carrying the names given by ChannelEntry's
        // SerializedName tags; an empty store gives {"channels":[]}.
        String s = GsonHolder.getGson().toJson(channelStore);
        log.debug("  -> " + s);
        return s;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void ClearChannelList() {
        log.debug("ClearChannelList()");
        channelStore.clear();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String GetEPGSchedule(String channel) {
        log.debug("GetEPGSchedule(" + channel + ")");
        return GsonHolder.getGson().toJson(new EpgEvents());
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String GetEPGSchedule(String channel, int day) {
        log.debug("GetEPGSchedule(" + channel + ", " + day + ")");
        return GsonHolder.getGson().toJson(new EpgEvents());
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public int SetAntennaPower(String channel) {
        log.debug("GetEPGSchedule(" + channel + ")");
        return 0;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public int SetAntennaPower(String channel, int power) {
        log.debug("GetEPGSchedule(" + channel + ", " + power + ")");
        return 0;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void SetScanParams(String channel) {
        log.debug("SetScanParams(" + channel + ")");
        GsonHolder.getGson().fromJson(channel, ScanParams.class);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public boolean GetAntennaPower() {
        log.debug("GetAntennaPower()");
        return false;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public boolean GetAntennaPower(String power) {
        log.debug("GetAntennaPower(" + power + ")");
        return false;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public int RemoveChannel(int id) {
        log.debug("GetAntennaPower(" + id + ")");
        // Only the first entry whose id matches is removed, and the method returns 0 whether or
        // not any channel matched.
        Stream.of(channelStore.channels).filter(ChannelIndexPredicate.create(id))
            .findFirst().ifPresent(ChannelRemoveConsumer.create(channelStore.channels));
        return 0;
    }

    private void startScan() {
        // An earlier scan still running is ended first, so it neither adds channels nor reports.
        if (scanSubscription != null) {
            scanSubscription.dispose();
        }
        // Clearing before subscribing makes the new scan start from an empty list; channels from
        // earlier scans are gone even if the new scan then fails.
        channelStore.clear();
        // subscribeOn runs the provider's subscription on a fresh thread, so, unless the provider
        // switches threads itself, onScanEvent and the store updates run off the caller's thread.
        scanSubscription = scanScheduler.getInfo()
            .subscribeOn(Schedulers.newThread())
            .subscribe(ScanEventConsumer.create(this)
                , ScanErrorConsumer.getInstance()
                , ScanCompleteAction.create(this));
    }

    void onScanEvent(InfoProvider.ProviderInfo info) throws Exception {
        int reason;
        String json;
        // 40: scan progress update, 41: channel found
        if (info instanceof Version) {
            reason = 40;
            // For example, a Version with major 1, minor 100 and patch 474000 gives reason 40 with
            // {"frequency":474000,"progress":100,"state":"finished"}.
            json = GsonHolder.getGson().toJson(new ScanProgress((Version) info));
        } else if (info instanceof StbInfo) {
            reason = 41;
            ChannelEntry channelEntry = new ChannelEntry((StbInfo) info);
            // The entry is stored before the page hears of it, so a GetChannelList call made in
            // response to event 41 already includes it.
            channelStore.add(channelEntry);
            json = GsonHolder.getGson().toJson(channelEntry);
        } else {
            // Items that are neither Version nor StbInfo produce no event and no stored channel.
            return;
        }

        log.info("Scan progress: " + json);
        // The JSON is placed inside single quotes in the script text, so the page receives it as a
        // string argument.
        browser.evaluateScript("stbEvent.onEvent(" + reason + ", '" + json + "')");
    }

    void stopScan() throws Exception {
        // Requires a scan to have been started, because scanSubscription is dereferenced without a
        // null check.
        scanSubscription.dispose();
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    private class ScanParams {
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    private class ScanType {
        @SerializedName(value = "name")
        String name;
        @SerializedName(value = "type")
        int type;

        ScanType(String name, int type) {
            this.name = name;
            this.type = type;
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    private class ScanProgress {
        @SerializedName(value = "frequency")
        int frequency;
        @SerializedName(value = "progress")
        int progress;
        @SerializedName(value = "state")
        String state;

        ScanProgress(Version version) {
            // Frequency comes from patch and progress from minor; only major 1 sets state to
            // "finished", and any other major leaves it empty.
            this.frequency = version.patch;
            this.progress = version.minor;
            switch (version.major) {
                case 1:
                    state = "finished";
                    break;

                default:
                    state = "";
                    break;
            }
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    private class EpgEvents {
        @SerializedName(value = "events")
        List events = new ArrayList<>();
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    class ChannelEntry {
        @SerializedName(value = "id")
        int id;
        @SerializedName(value = "index")
        int index;
        @SerializedName(value = "name")
        String name;
        @SerializedName(value = "channel_number")
        String channelNumber;
        @SerializedName(value = "isRadio")
        boolean radio = false;
        @SerializedName(value = "scrambled")
        boolean scrambled = false;
        @SerializedName(value = "frequency")
        int frequency;

        ChannelEntry(StbInfo info) {
            // Mapping: id from width, index from height, name from codec, channel number from
            // language, radio flag from hdr and frequency from bitrate; scrambled always stays
            // false.
            this.id = info.width;
            this.index = info.height;
            this.name = info.codec;
            this.channelNumber = info.language;
            this.radio = info.hdr;
            this.frequency = info.bitrate;
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    private class ChannelStore {
        // Guarded by synchronizing on the list itself in add and clear, because scan events add
        // from the scan thread while bridge calls clear it.
        @SerializedName(value = "channels")
        private final List<ChannelEntry> channels = new ArrayList<>();

        void add(ChannelEntry entry) {
            synchronized (channels) {
                channels.add(entry);
            }
        }

        void clear() {
            synchronized (channels) {
                channels.clear();
            }
        }
    }
}
