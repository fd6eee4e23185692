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
 */
package org.jupnp.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.registry.Registry;
import org.jupnp.transport.spi.AbstractStreamClientConfiguration;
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
    protected static class Configuration extends DefaultUpnpServiceConfiguration {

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
