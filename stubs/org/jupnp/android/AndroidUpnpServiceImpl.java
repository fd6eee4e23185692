/*
 * Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpServiceImpl, which jUPnP does not
 * have. It is an Android Service that hands all UPnP work (SSDP search, device descriptions,
 * ContentDirectory Browse) on to a jUPnP org.jupnp.UpnpServiceImpl: created and started in
 * onCreate, reached through the binder's getRegistry()/getControlPoint(), shut down in onDestroy.
 *
 * jUPnP's DefaultUpnpServiceConfiguration uses Jetty for its HTTP client and server, and Jetty is
 * not on the app's class path, so the configuration below keeps jUPnP's defaults but sends HTTP
 * requests with java.net.HttpURLConnection and runs no HTTP server (a control point that
 * subscribes to no events needs none).
 *
 * Settings (system properties) keep runs and tests on this machine, their defaults jUPnP's own
 * values: org.jupnp.network.useInterfaces (jUPnP's) may name the loopback interface, which jUPnP
 * otherwise skips; stbemu.upnp.group and stbemu.upnp.port replace SSDP's group 239.255.255.250 and
 * port 1900 as the searches' and announcements' destination. A group that is no multicast address
 * (loopback) gets no multicast receiver: searches and announcements go to it unicast.
 */
package org.jupnp.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.Constants;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.registry.Registry;
import org.jupnp.transport.impl.DatagramIOConfigurationImpl;
import org.jupnp.transport.impl.DatagramIOImpl;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.AbstractStreamClientConfiguration;
import org.jupnp.transport.spi.DatagramIO;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.MulticastReceiver;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamClientConfiguration;
import org.jupnp.transport.spi.StreamServer;

public class AndroidUpnpServiceImpl extends Service {

    protected UpnpService upnpService;

    protected Binder binder = new Binder();

    /**
     * Starts jUPnP, which also sends a first search for all devices.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(createConfiguration());
        upnpService.startup();
    }

    protected UpnpServiceConfiguration createConfiguration() {
        return new Configuration();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (upnpService != null) {
            upnpService.shutdown();
        }
        super.onDestroy();
    }

    /**
     * What bindService hands to the client; each call goes to the running jUPnP service.
     */
    protected class Binder extends android.os.Binder implements AndroidUpnpService {

        @Override
        public Registry getRegistry() {
            return upnpService.getRegistry();
        }

        @Override
        public ControlPoint getControlPoint() {
            return upnpService.getControlPoint();
        }
    }

    /**
     * jUPnP's default configuration without Jetty: no HTTP server, HttpURLConnection as client.
     */
    public static class Configuration extends DefaultUpnpServiceConfiguration {

        /**
         * jUPnP's check for an Android runtime is off: this configuration is the one for Android.
         */
        public Configuration() {
            super(false);
        }

        @Override
        public StreamClient createStreamClient() {
            return new UrlConnectionStreamClient(
                    new AbstractStreamClientConfiguration(getSyncProtocolExecutorService()) {
                    });
        }

        @Override
        public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
            return null;
        }

        @Override
        protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
            return new SettingsNetworkAddressFactory(streamListenPort, multicastResponsePort);
        }

        @Override
        public MulticastReceiver createMulticastReceiver(NetworkAddressFactory networkAddressFactory) {
            return networkAddressFactory.getMulticastGroup().isMulticastAddress()
                    ? super.createMulticastReceiver(networkAddressFactory) : null;
        }

        /**
         * Datagrams jUPnP addresses to SSDP's group and port go to the settings' group and port.
         */
        @Override
        public DatagramIO createDatagramIO(final NetworkAddressFactory networkAddressFactory) {
            return new DatagramIOImpl(new DatagramIOConfigurationImpl()) {
                @Override
                public synchronized void send(DatagramPacket datagram) {
                    if (datagram.getPort() == Constants.UPNP_MULTICAST_PORT && datagram.getAddress()
                            .equals(ModelUtil.getInetAddressByName(Constants.IPV4_UPNP_MULTICAST_GROUP))) {
                        datagram.setAddress(networkAddressFactory.getMulticastGroup());
                        datagram.setPort(networkAddressFactory.getMulticastPort());
                    }
                    super.send(datagram);
                }
            };
        }
    }

    /**
     * jUPnP's network discovery with the settings above.
     */
    protected static class SettingsNetworkAddressFactory extends NetworkAddressFactoryImpl {

        SettingsNetworkAddressFactory(int streamListenPort, int multicastResponsePort) throws InitializationException {
            super(streamListenPort, multicastResponsePort);
        }

        @Override
        protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
            return iface.isLoopback() && useInterfaces.contains(iface.getName()) || super.isUsableNetworkInterface(iface);
        }

        @Override
        protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
            return address instanceof Inet4Address && address.isLoopbackAddress() && useInterfaces.contains(iface.getName())
                    || super.isUsableAddress(iface, address);
        }

        @Override
        public InetAddress getMulticastGroup() {
            return ModelUtil.getInetAddressByName(
                    System.getProperty("stbemu.upnp.group", Constants.IPV4_UPNP_MULTICAST_GROUP));
        }

        @Override
        public int getMulticastPort() {
            return Integer.getInteger("stbemu.upnp.port", Constants.UPNP_MULTICAST_PORT);
        }
    }

    /**
     * Sends one UPnP HTTP request (device/service description GET, SOAP action POST) and returns
     * the response, or null when nothing came back.
     */
    protected static class UrlConnectionStreamClient implements StreamClient<StreamClientConfiguration> {

        private final StreamClientConfiguration configuration;

        UrlConnectionStreamClient(StreamClientConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public StreamResponseMessage sendRequest(StreamRequestMessage requestMessage) {
            UpnpRequest operation = requestMessage.getOperation();
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) operation.getURI().toURL().openConnection();
                connection.setRequestMethod(operation.getHttpMethodName());
                connection.setConnectTimeout(configuration.getTimeoutSeconds() * 1000);
                connection.setReadTimeout(configuration.getTimeoutSeconds() * 1000);
                connection.setInstanceFollowRedirects(false);
                if (!requestMessage.getHeaders().containsKey(UpnpHeader.Type.USER_AGENT)) {
                    connection.setRequestProperty(UpnpHeader.Type.USER_AGENT.getHttpName(),
                            configuration.getUserAgentValue(requestMessage.getUdaMajorVersion(),
                                    requestMessage.getUdaMinorVersion()));
                }
                for (Map.Entry<String, List<String>> header : requestMessage.getHeaders().entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
                if (requestMessage.hasBody()) {
                    byte[] body = requestMessage.getBodyBytes();
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                }
                return createResponse(connection, connection.getInputStream());
            } catch (SocketTimeoutException e) {
                return null;
            } catch (IOException e) {
                // An HTTP error status (a SOAP fault comes as 500) still has a response to hand on.
                if (connection == null) {
                    return null;
                }
                try {
                    InputStream errorStream = connection.getErrorStream();
                    return errorStream != null ? createResponse(connection, errorStream) : null;
                } catch (IOException ignored) {
                    return null;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private static StreamResponseMessage createResponse(HttpURLConnection connection, InputStream in)
                throws IOException {
            if (connection.getResponseCode() == -1) {
                return null;
            }
            StreamResponseMessage response = new StreamResponseMessage(
                    new UpnpResponse(connection.getResponseCode(), connection.getResponseMessage()));
            UpnpHeaders headers = new UpnpHeaders();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // the status line comes under the null key
                if (header.getKey() != null) {
                    for (String value : header.getValue()) {
                        headers.add(header.getKey(), value);
                    }
                }
            }
            response.setHeaders(headers);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            byte[] body = bytes.toByteArray();
            if (body.length > 0 && response.isContentTypeMissingOrText()) {
                response.setBodyCharacters(body);
            } else if (body.length > 0) {
                response.setBody(UpnpMessage.BodyType.BYTES, body);
            }
            return response;
        }

        @Override
        public void stop() {
        }

        @Override
        public StreamClientConfiguration getConfiguration() {
            return configuration;
        }
    }
}
