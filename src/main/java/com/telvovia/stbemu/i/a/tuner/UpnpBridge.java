/*
 * Lets JavaScript in the WebView list the UPnP media servers held in the jUPnP registry and browse
 * the root of a chosen server, with results serialized to JSON by Gson. __getServerListSync
 * returns its JSON directly, while openServer, openContext and openPage pass theirs back by
 * evaluating calls to stbUPnP callbacks in the browser. openServer matches devices by UDN, runs a
 * Browse on each of their ContentDirectory services and waits on each one, so every callback has
 * filled the shared list before it is serialized. openPage answers any page with one fixed entry,
 * and the filter setters only log.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.upnp.browse.provider.UpnpServiceProvider;
import com.telvovia.stbemu.web.Browser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.jupnp.android.AndroidUpnpService;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;
import org.jupnp.registry.Registry;
import org.jupnp.support.contentdirectory.callback.Browse;
import org.jupnp.support.model.BrowseFlag;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;

public class UpnpBridge extends ApiEntry {

    static final String TAG = UpnpBridge.class.getName();

    public UpnpBridge(BridgeHost host, Browser owner) {
        super(host, owner);
    }

    private static final Logger LOG = Logger.getLogger(UpnpBridge.class);

    @JavascriptInterface
    public void init() {
        LOG.debug("init()");
    }

    @JavascriptInterface
    public String __getServerListSync() {

        LOG.debug("getServerListSync()");

        // Each step yields an empty Optional on null, so a missing main screen, service, registry
        // or device set gives an empty array and the JSON "[]". Each device becomes an object with
        // FriendlyName and UDN, and that UDN is the string openServer expects back.
        DeviceInfo[] deviceInfo = Optional.ofNullable(AppUtils.<UpnpServiceProvider>getMainScreen())
                .map(UpnpServiceProvider::getUpnpService)
                .map(AndroidUpnpService::getRegistry)
                .map(Registry::getDevices)
                .map(devices -> Stream.of(devices))
                .orElseGet(() -> Stream.of(new ArrayList<Device>()))
                .peek(device -> Log.d(TAG, "device: " + device))
                .map(this::toDeviceInfo)
                .toArray(DeviceInfo[]::new);

        String result = GsonHolder.getGson().toJson(deviceInfo);
        Log.d(TAG, "result: " + result);
        return result;
    }

    /**
     * Every DeviceInfo in the server list is built through this method, and getDeviceInfo
     * delegates to it.
     */
    DeviceInfo toDeviceInfo(Device device) {
        return new DeviceInfo(device);
    }

    DeviceInfo getDeviceInfo(Device device) {
        return toDeviceInfo(device);
    }

    /**
     * Logs the device under TAG in the same way as the peek step in __getServerListSync.
     */
    static void handleDevice(Device device) {
        Log.d(TAG, "device: " + device);
    }

    static DeviceInfo[] newArray(int size) {
        return new DeviceInfo[size];
    }

    // Whether the device has this UDN, by the identifier string DeviceInfo gives; searchServer
    // filters the same way
    static boolean matchesUdn(String udn, Device device) {
        return device.getIdentity().getUdn().getIdentifierString().equals(udn);
    }

    // A ContentDirectory service of any version, the same test searchServer applies
    static boolean isSupportedService(Service service) {
        return service.getServiceType().getType().equals("ContentDirectory");
    }

    // Entries as browseDirectory's callback adds them: items ContentType 62, containers 61.
    void addItem(ArrayList<BrowseEntry> response, Item item) {
        response.add(new BrowseEntry(item.getId(), item.getTitle(), 62));
    }

    void addContainer(ArrayList<BrowseEntry> response, Container container) {
        response.add(new BrowseEntry(container.getId(), container.getTitle(), 61));
    }

    @JavascriptInterface
    public void openServer(String udn) {

        LOG.debug("openServer(" + udn + ")");

        // first get device by with given udn
        // then browse for ContentDirectory services for it,
        // evaluate response

        ArrayList<BrowseEntry> response = new ArrayList<>();

        // Optional.of needs getMainScreen to return non-null here. A null UPnP service skips the
        // search, leaving the list empty.
        Optional.of(AppUtils.<UpnpServiceProvider>getMainScreen())
                .map(UpnpServiceProvider::getUpnpService)
                .ifPresent(upnpService -> {
                    AndroidUpnpService u = ((AndroidUpnpService) upnpService);
                    searchServer(udn, response, u);
                });

        String json = GsonHolder.getGson().toJson(response);
        Log.d(TAG, json);

        // The JSON array is spliced into the script as a literal, so with no matches the call is
        // stbUPnP.onOpenServer([], false).
        browser.evaluateScript("stbUPnP.onOpenServer(" + json + ", false)");
    }

    /**
     * Every device whose UDN identifier string equals udn is searched, and every ContentDirectory
     * service on it is browsed one after another. The type test ignores namespace and version, and
     * all entries pile up in the same response list in that order.
     */
    void searchServer(String udn, ArrayList<BrowseEntry> response, AndroidUpnpService upnpService) {
        Stream.of(upnpService.getRegistry().getDevices())
                .filter(device -> device.getIdentity().getUdn().getIdentifierString().equals(udn))
                .map(Device::getServices)
                .flatMap(services -> Stream.of(services))
                .filter(service -> service.getServiceType().getType().equals("ContentDirectory"))
                .forEach(service -> browseDirectory(upnpService, response, service));
    }

    Object browseDirectory(AndroidUpnpService upnpService, final ArrayList<BrowseEntry> response, Service cds) {
        // Object id "0" is the ContentDirectory root, so only its direct children are listed, one
        // level deep.
        Future<?> future = upnpService.getControlPoint().execute(new Browse(cds, "0", BrowseFlag.DIRECT_CHILDREN) {
            @Override
            public void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String s) {
                // A failed browse is only logged and adds nothing, so that service contributes no
                // entries.
                Log.e(TAG, s);
            }

            @Override
            public void received(ActionInvocation actionInvocation, DIDLContent content) {
                Log.d(TAG, "received: " + actionInvocation + ", " + content);

                // Items are added before containers, so within one service's results items come
                // first.
                Stream.of(content.getItems())
                        .forEach(item -> addItem(response, item));

                Stream.of(content.getContainers())
                        .forEach(container -> addContainer(response, container));
            }

            // These methods belong to the anonymous callback, so the calls in received resolve
            // here rather than to the bridge's methods of the same name.
            void addItem(ArrayList<BrowseEntry> response, Item item) {
                response.add(new BrowseEntry(item.getId(), item.getTitle(), 62));
            }

            void addContainer(ArrayList<BrowseEntry> response, Container container) {
                response.add(new BrowseEntry(container.getId(), container.getTitle(), 61));
            }

            @Override
            public void updateStatus(Status status) {
                Log.w(TAG, "UPnP status: " + status);
            }
        });

        try {
            // Blocks the calling thread until this Browse has finished. On interruption or an
            // execution error the stack trace is printed and null is returned, and any entries
            // already added stay in the list.
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    @JavascriptInterface
    public void openContext(String contextName) {

        LOG.debug("openContext(" + contextName + ")");

        // no context entries are offered
        browser.evaluateScript("stbUPnP.onOpenContext([], false)");
    }

    @JavascriptInterface
    public void setFilterName(String filterName) {
        // The name is not stored, so it has no effect on openPage.
        LOG.debug("setFilterName(" + filterName + ")");
    }

    @JavascriptInterface
    public void setFilterType(int i) {
        LOG.debug("setFilterType(" + i + ")");
    }

    @JavascriptInterface
    public void openPage(int i) {
        LOG.debug("openPage(" + i + ")");

        // a single fixed entry is returned for any page
        BrowseEntry arg0 = new BrowseEntry("1", "test 1", 61);

        BrowseEntry[] arg = {arg0};

        // The array holds one object with Title "test 1", ID "1", ContentType 61 and an empty
        // Resources list.
        browser.evaluateScript("stbUPnP.onOpenPage(" + GsonHolder.getGson().toJson(arg) + ", false)");
    }

    /**
     * Gson writes this under the keys Title, ID, ContentType and Resources. Resources is never
     * filled here, so it is always an empty array.
     */
    private class BrowseEntry {

        BrowseEntry(String id, String title, int contentType) {
            this.id = id;
            this.title = title;
            this.contentType = contentType;
        }

        @SerializedName(value = "Title")
        String title;

        @SerializedName(value = "ID")
        String id;
        @SerializedName(value = "ContentType")
        int contentType;

        @SerializedName(value = "Resources")
        List<Object> resources = new ArrayList<>();
    }

    /**
     * udn holds the same identifier string that matchesUdn and searchServer compare against.
     */
    class DeviceInfo {

        DeviceInfo(Device device) {
            this.friendlyName = device.getDetails().getFriendlyName();
            this.udn = device.getIdentity().getUdn().getIdentifierString();
        }

        @SerializedName(value = "FriendlyName")
        String friendlyName;

        @SerializedName(value = "UDN")
        String udn;
    }
}
