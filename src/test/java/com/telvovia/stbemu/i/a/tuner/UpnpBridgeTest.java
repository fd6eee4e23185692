/*
 * Runs a jUPnP media server in this process on loopback and checks that the app's UPnP service
 * finds it, that the page's stbUPnP bridge lists and opens it, and that gSTB browses it as a
 * mounted folder. startServerAndPage picks one free SSDP port and publishes it as a system
 * property before either UPnP service is built. It then starts the server with a generated
 * ContentDirectory, binds the app's AndroidUpnpServiceImpl, and makes a Screen activity handing
 * that service out the current activity. After that it opens a page and sends a search. Discovery
 * runs on jUPnP's own threads, so both tests poll until the server shows up.
 */
package com.telvovia.stbemu.i.a.tuner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.upnp.browse.provider.UpnpServiceProvider;
import com.telvovia.stbemu.web.Browser;

import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.android.AndroidUpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.message.Connection;
import org.jupnp.model.message.header.STAllHeader;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.util.MimeType;
import org.jupnp.support.contentdirectory.AbstractContentDirectoryService;
import org.jupnp.support.contentdirectory.ContentDirectoryErrorCode;
import org.jupnp.support.contentdirectory.ContentDirectoryException;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.BrowseFlag;
import org.jupnp.support.model.BrowseResult;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.SortCriterion;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.HttpExchangeUpnpStream;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A jUPnP media server on loopback (the pom points the SSDP group and the interfaces at
 * loopback; the test picks the SSDP port) is found by the app's UPnP service searching as
 * MainActivity does, listed by the page's stbUPnP bridge and gSTB's UPnP mount, and its root opened.
 * A plain activity handing out the bound service stands for MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class UpnpBridgeTest {

    /**
     * Built by startServerAndPage and shut down in stop; null if a test ended before the server
     * was made.
     */
    private UpnpService mediaServer;
    /**
     * The app-side UPnP service, created through Robolectric so its onBind can be called directly.
     */
    private ServiceController<AndroidUpnpServiceImpl> client;

    /**
     * The client is destroyed before the server is shut down, and Launch.reset runs last. The null
     * checks cover a test that failed before startServerAndPage set these fields.
     */
    @After
    public void stop() throws Exception {
        if (client != null) {
            client.destroy();
        }
        if (mediaServer != null) {
            mediaServer.shutdown();
        }
        Launch.reset();
    }

    @Test
    public void mediaServerOnLoopbackIsListedAndItsRootOpened() throws Exception {
        Browser page = startServerAndPage();
        UpnpBridge bridge = (UpnpBridge) page.apiEntries.get("stbUPnP");

        JSONArray servers = new JSONArray();
        // Up to 100 polls, 100 ms apart, which is about ten seconds; the loop stops as soon as the
        // list has any entry.
        for (int i = 0; i < 100 && servers.length() == 0; i++) {
            Thread.sleep(100);
            servers = new JSONArray(bridge.__getServerListSync());
        }
        // Exactly one entry is expected, because the server's registry holds a single local
        // device.
        assertEquals(1, servers.length());
        assertEquals("Loopback Media", servers.getJSONObject(0).getString("FriendlyName"));

        // The server is opened by the UDN string the list reported, not by its name.
        bridge.openServer(servers.getJSONObject(0).getString("UDN"));
        // Runs what is queued on the main looper, so the answer script has been evaluated before
        // it is read.
        ShadowLooper.idleMainLooper();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        String prefix = "stbUPnP.onOpenServer(";
        assertEquals(prefix, script.substring(0, prefix.length()));
        // The script has the shape "stbUPnP.onOpenServer([...], false)". The JSON array is cut out
        // between the prefix and the last ", false)".
        JSONArray root = new JSONArray(script.substring(prefix.length(), script.lastIndexOf(", false)")));
        // Library.browse adds the container first and the song second, yet the page receives the
        // song first and Music second.
        assertEquals(2, root.length());
        assertEquals("song", root.getJSONObject(0).getString("Title"));
        assertEquals(62, root.getJSONObject(0).getInt("ContentType"));
        assertEquals("Music", root.getJSONObject(1).getString("Title"));
        assertEquals(61, root.getJSONObject(1).getInt("ContentType"));
    }

    /** The box's UPnP mount: gSTB.ListDir lists the servers and opens one's root through DlnaSource. */
    @Test
    public void upnpMountListsServersAndOpensARoot() throws Exception {
        // gSTB is taken from the same page the server search was started for.
        StbApi stb = (StbApi) startServerAndPage().apiEntries.get("gSTB");

        String servers = "[]";
        // Polls until the UPnP mount lists something other than an empty array, at most 100 times.
        for (int i = 0; i < 100 && servers.equals("[]"); i++) {
            Thread.sleep(100);
            servers = stb.ListDir("/media/UPnP/");
        }
        // A server appears as a folder name ending in "/".
        assertEquals(new JSONArray().put("Loopback Media/").toString(), servers);
        // Containers come back with a trailing "/", and items come back bare.
        assertEquals(new JSONArray().put("song").put("Music/").toString(), stb.ListDir("/media/UPnP/Loopback Media/"));

        // a folder two levels down, its path not cached: the browse starts at the root and descends
        // into the nested folders, whose contents arrive later
        assertEquals(new JSONArray().put("song 011").put("Music/").toString(), stb.ListDir("/media/UPnP/Loopback Media/Music/Music/"));
        // read again from the container the descent cached for that path
        assertEquals(new JSONArray().put("song 011").put("Music/").toString(), stb.ListDir("/media/UPnP/Loopback Media/Music/Music/"));
    }

    /** Starts the media server and the app's UPnP service searching for it; a page on the main screen. */
    private Browser startServerAndPage() throws Exception {
        // Binding a datagram socket to port 0 makes the system choose a free port. The socket is
        // closed at once, so SSDP can take that port.
        final int ssdpPort;
        try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            ssdpPort = free.getLocalPort();
        }
        // Set before either UPnP service is constructed, so anything that reads it during
        // construction sees the chosen port.
        System.setProperty("stbemu.upnp.port", String.valueOf(ssdpPort));
        // Android's jUPnP configuration, with only the network address factory and the stream
        // server replaced.
        mediaServer = new UpnpServiceImpl(new AndroidUpnpServiceImpl.Configuration() {
            @Override
            protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int responsePort) {
                // the server takes searches where the client sends them
                return super.createNetworkAddressFactory(streamListenPort, ssdpPort);
            }

            // Swapped for the JDK-based HttpStreamServer below, which serves the device's
            // descriptions and control requests.
            @Override
            public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
                return new HttpStreamServer();
            }
        });
        // The server must be started before a device is added to its registry.
        mediaServer.startup();
        // Builds the service description from Library's annotations. setManager is then needed so
        // that action calls reach a Library instance created by DefaultServiceManager.
        LocalService<Library> library = new AnnotationLocalServiceBinder().read(Library.class);
        library.setManager(new DefaultServiceManager<>(library, Library.class));
        // Uses a random UDN, so each run announces a fresh device. "Loopback Media" is the
        // friendly name the tests assert.
        mediaServer.getRegistry().addDevice(new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                new UDADeviceType("MediaServer", 1), new DeviceDetails("Loopback Media"), library));

        client = Robolectric.buildService(AndroidUpnpServiceImpl.class).create();
        // Must run before the Screen activity is built below, because Screen.getUpnpService only
        // returns this static field.
        Screen.upnp = (AndroidUpnpService) client.get().onBind(new Intent());
        App app = (App) RuntimeEnvironment.getApplication();
        // setCurrentActivity is private, so it is reached by reflection; the app then looks up the
        // UPnP service through this Screen.
        Method setCurrent = App.class.getDeclaredMethod("setCurrentActivity", AppCompatActivity.class);
        setCurrent.setAccessible(true);
        setCurrent.invoke(app, Robolectric.buildActivity(Screen.class).setup().get());
        // Builds the page the way the app's window manager does, with a null argument.
        Browser page = WindowManager2.createWindow(null);
        // Searches for all devices only after the page exists; the server answers on the shared
        // SSDP port.
        Screen.upnp.getControlPoint().search(new STAllHeader());
        return page;
    }

    /** The main screen's part: hands out the bound UPnP service. */
    public static class Screen extends AppCompatActivity implements UpnpServiceProvider {
        /**
         * Static, so it outlives a test; each startServerAndPage overwrites it.
         */
        static AndroidUpnpService upnp;

        @Override
        public AndroidUpnpService getUpnpService() {
            return upnp;
        }
    }

    /** The media server's ContentDirectory: each container holds a folder and a song with its resource. */
    public static class Library extends AbstractContentDirectoryService {
        /**
         * Ignores the flag, filter, paging and sort order, and derives everything from objectID.
         * For root "0" the container is "01" and the song is "song". Browsing "01" gives container
         * "011". Browsing "011" gives song "song 011", which is what the listing two Music levels
         * down expects.
         */
        @Override
        public BrowseResult browse(String objectID, BrowseFlag browseFlag, String filter, long firstResult,
                                   long maxResults, SortCriterion[] orderby) throws ContentDirectoryException {
            DIDLContent content = new DIDLContent();
            // each container holds a folder and a song; below the root the song is named by its container
            String songTitle = objectID.equals("0") ? "song" : "song " + objectID;
            content.addContainer(new Container(objectID + "1", objectID, "Music", "test", new DIDLObject.Class("object.container"), 0));
            Item song = new Item(objectID + "2", objectID, songTitle, "test", new DIDLObject.Class("object.item.audioItem"));
            content.addItem((Item) song.addResource(new Res(new MimeType("audio", "mpeg"), 0L, "http://localhost/song.mp3")));
            try {
                // Count and total are both 2, the container and the song. generate's checked
                // exception is rethrown as CANNOT_PROCESS.
                return new BrowseResult(new DIDLParser().generate(content), 2, 2);
            } catch (Exception e) {
                throw new ContentDirectoryException(ContentDirectoryErrorCode.CANNOT_PROCESS, e.toString());
            }
        }
    }

    /** The media server's HTTP side: jUPnP's HttpExchangeUpnpStream on the JDK's HTTP server. */
    static class HttpStreamServer implements StreamServer<StreamServerConfiguration> {
        /**
         * Null until init runs; run starts it and stop stops it, so init must come first.
         */
        private HttpServer server;

        @Override
        public void init(InetAddress address, Router router) {
            try {
                // Port 0 lets the system choose the port, and a backlog of 0 takes the system
                // default.
                server = HttpServer.create(new InetSocketAddress(address, 0), 0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // Every path goes to jUPnP's HttpExchangeUpnpStream, which is run right away on the
            // handler's thread for that exchange.
            server.createContext("/", exchange -> new HttpExchangeUpnpStream(router.getProtocolFactory(), exchange) {
                @Override
                protected Connection createConnection() {
                    // The connection always reports itself open, and it takes both addresses from
                    // the HTTP exchange.
                    return new Connection() {
                        @Override
                        public boolean isOpen() {
                            return true;
                        }

                        @Override
                        public InetAddress getRemoteAddress() {
                            return exchange.getRemoteAddress().getAddress();
                        }

                        @Override
                        public InetAddress getLocalAddress() {
                            return exchange.getLocalAddress().getAddress();
                        }
                    };
                }
            }.run());
        }

        @Override
        public void run() {
            server.start();
        }

        @Override
        public int getPort() {
            // Reads the port actually bound, not the 0 passed at creation.
            return server.getAddress().getPort();
        }

        @Override
        public void stop() {
            server.stop(0);
        }

        @Override
        public StreamServerConfiguration getConfiguration() {
            // Reports the bound port each time it is asked, so it must only be read after init.
            return () -> getPort();
        }
    }
}
