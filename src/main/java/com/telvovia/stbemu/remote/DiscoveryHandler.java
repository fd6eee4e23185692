/*
 * Serves one network interface for the remote control: it answers discovery datagrams on a
 * multicast socket with the device-info JSON and relays key strings from a RemoteControlListener
 * into the same observable. startObservable must be called first; it builds the JSON and returns
 * an observable whose subscription runs startListening, which starts the key listener and
 * schedules the receive task on an io worker. The receive loop and the key stream feed one
 * emitter. Disposing that emitter stops the loop after its next receive or timeout, and doFinally
 * runs unsubscribe to dispose the key subscription, leave the group and close the socket.
 */
package com.telvovia.stbemu.remote;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class DiscoveryHandler {

    private final static String TAG = DiscoveryHandler.class.getName();

    /**
     * Shared by all handlers, so each RemoteControlListener created in startListening gets a
     * distinct number, counting up from 0 across the process.
     */
    private final static AtomicInteger idCounter = new AtomicInteger(0);
    /**
     * Snapshot built on each startObservable call and reused for every reply; it stays null until
     * that call.
     */
    private JSONObject deviceInfoJson;

    private RemoteControlListener rpcServer;
    private MulticastSocket socket;
    private final InetAddress address;
    private final int id;
    private RemoteDeviceInfo deviceInfo = new RemoteDeviceInfo();
    // The key listener's subscription, ended with this handler so its socket and lock are let go.
    private Disposable keys;

    /**
     * The socket comes from RemoteControlService.subscribeInterface with a 1000 ms receive timeout
     * already set, and unsubscribe closes it.
     */
    DiscoveryHandler(int id, MulticastSocket socket, InetAddress address) {
        this.id = id;
        this.socket = socket;
        this.address = address;
    }

    /**
     * Each call re-reads the device info, so a changed device name appears in replies only after a
     * new call.
     */
    Observable<String> startObservable() {
        deviceInfo.initialize();
        deviceInfoJson = deviceInfo.toJson();
        return Observable.create(StartListeningAction.create(this))
                .doFinally(Unsubscriber.create(this));
    }

    void startListening(ObservableEmitter output) throws Exception {

        rpcServer = new RemoteControlListener(idCounter.getAndIncrement());
        rpcServer.setAddress(address);

        //just relay the key codes back
        Log.d(TAG, "RC HANDLER " + id + ": " + "Staring listening on "
                + address + " at " + socket);
        // Strings, errors and completion from the key stream go straight to output, so a
        // key-stream error or completion ends the whole observable.
        keys = rpcServer.observeKeys().subscribe(
                StringForwarder.create(output),
                ErrorForwarder.create(output),
                CompleteForwarder.create(output));

        // Running the loop on an io worker lets subscribe return at once while receive blocks on
        // that worker.
        Schedulers.io().createWorker().schedule(ListenTask.create(this, output));
    }

    void receiveLoop(ObservableEmitter output) {
        // Loops until output.isDisposed() returns true; the 1 s socket timeout keeps this check from
        // waiting on a silent network.
        while (!output.isDisposed()) {

            try {
                // A fresh 1024-byte buffer for each packet; the socket cuts longer datagrams to
                // 1024 bytes, which then usually fail JSON parsing.
                final byte[] incomingData = new byte[1024];
                DatagramPacket broadcastReceived = new DatagramPacket(incomingData, incomingData.length);
                socket.receive(broadcastReceived);
                handleDiscoveryPacket(socket, deviceInfoJson, broadcastReceived);
            } catch (SocketTimeoutException ignored) {
                // needed to be able to interrupt the loop
            } catch (SocketException ignored) {
            } catch (Exception e) {
                // Other failures go to output.onError but do not end the loop.
                output.onError(e);
            }
        }

        Log.d(TAG, "RC HANDLER " + id + ": " + "Stopping listening on " + address + " at " + socket);
        output.onComplete();
    }

    void unsubscribe() throws Exception {
        Log.d(TAG, "unsubscribing...");
        // keys is still null if startListening failed before subscribing to the key stream.
        if (keys != null) {
            keys.dispose();
        }
        if (socket != null) {
            try {
                // Leaves only when the group is a real multicast address, matching the join
                // condition in subscribeInterface; a failed leave is printed and the socket is
                // closed anyway.
                if (RemoteControlService.MULTICAST_ADDRESS.getAddress().isMulticastAddress())
                socket.leaveGroup(RemoteControlService.MULTICAST_ADDRESS.getAddress());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Closing also makes a receive blocked in receiveLoop throw SocketException, which
            // that loop swallows.
            socket.close();
        }
    }

    private static void handleDiscoveryPacket(MulticastSocket socket, JSONObject deviceInfo, DatagramPacket broadcastReceived) {

        // Only getLength bytes from getOffset are decoded, with the platform default charset, so
        // unused buffer bytes never reach the JSON parser.
        final String dataStr = new String(broadcastReceived.getData(),
                broadcastReceived.getOffset(), broadcastReceived.getLength());
        try {

            JSONObject receivedJson = new JSONObject(dataStr);
            // Packets lacking either key are ignored; a non-numeric "port" throws JSONException
            // and is only logged.
            // A "port" out of range (IllegalArgumentException) is only logged too: the packet is
            // dropped, not the discovery.
            if (receivedJson.has("protocol") && receivedJson.has("port")) {
                String protocol = receivedJson.getString("protocol");
                int port = receivedJson.getInt("port");
                InetAddress address = broadcastReceived.getAddress();
                // The reply goes to the sender's address but to the port named in the JSON, not
                // the packet's source port; for example, {"protocol":"x","port":5000} from host A
                // is answered at host A, port 5000.
                sendDeviceInfo(socket, deviceInfo, address, protocol, port);
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private static void sendDeviceInfo(MulticastSocket socket, JSONObject deviceInfo,
                                       InetAddress address, String protocol, int port) {

        try {
            // The JSON is serialized again for each reply with the platform default charset; a
            // send failure is printed and not passed on, so one failed reply does not stop
            // discovery.
            final String deviceString = deviceInfo.toString();
            final byte[] deviceBytes = deviceString.getBytes();
            DatagramPacket identifyDatagram = new DatagramPacket(deviceBytes, deviceBytes.length);
            identifyDatagram.setAddress(address);
            identifyDatagram.setPort(port);
            socket.send(identifyDatagram);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
