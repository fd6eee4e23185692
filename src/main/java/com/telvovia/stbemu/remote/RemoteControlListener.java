/*
 * Receives remote-control commands as UDP datagrams on one local address and publishes the key
 * names they produce as a Flowable of strings. Subscribing to observeKeys runs listen, which
 * acquires a Wi-Fi multicast lock and schedules receiveLoop on an io worker; doFinally then calls
 * stopListening to release the lock. receiveLoop polls the bound socket and passes each datagram
 * to parsePacket. parsePacket decrypts the datagram with AES/CBC when a key is set, parses it as
 * JSON and dispatches on msgType. setAddress must be called before subscribing, because listen and
 * receiveLoop use the address.
 */
package com.telvovia.stbemu.remote;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.setup.AppBootstrap;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.DatagramChannel;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;

class RemoteControlListener {
    private static final String TAG = RemoteControlListener.class.getName();

    /**
     * The local address to bind and log. It is null until setAddress is called, and listen
     * dereferences it.
     */
    private InetAddress address;

    /**
     * Created by receiveLoop and also used by sendPingResponse, so replies leave from the bound
     * port. It is closed when the loop ends.
     */
    private DatagramSocket socket;

    /**
     * Either empty, meaning datagrams and replies are plain text, or the padded string built by
     * setKey. decrypt and encrypt re-encode it to bytes on each call.
     */
    private String key;

    /**
     * Tags log lines and the multicast lock. For example, index 2 gives the lock tag "ptclock2".
     */
    private final int remoteIndex;

    /**
     * The fixed IV shared by decrypt and encrypt. AES/CBC needs its UTF-8 bytes to be exactly 16
     * long, which this 16-character ASCII literal gives.
     */
    private final String iv = "erghnlhbnmbnkghy";

    RemoteControlListener(int remoteIndex) {
        this.remoteIndex = remoteIndex;

        // The configured key is read once, at construction. A later config change takes effect
        // only through another setKey call.
        setKey(AppBootstrap.getInstance().getConfig().getRemoteControlKey());
    }

    // Copies at most 32 bytes of the key into a zero-padded 32-byte buffer
    public void setKey(String key) {
        // No password: the key stays empty, and packets go as plain text.
        if (key.isEmpty()) {
            this.key = key;
            return;
        }
        try {
            byte[] tmp = key.getBytes("UTF-8");
            byte[] newkey = new byte[32];
            // For a 10-character ASCII key, 10 bytes are copied and the other 22 stay zero. For a
            // 40-character key, only the first 32 are kept.
            System.arraycopy(tmp, 0, newkey, 0, key.length() < 32 ? key.length() : 32);
            this.key = new String(newkey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setAddress(InetAddress address) {
        this.address = address;
    }

    /**
     * Each call creates a new multicast lock, so every returned Flowable owns its own lock. BUFFER
     * queues every key, with no upper bound, when downstream is slow.
     */
    Flowable<String> observeKeys() {
        WifiManager wifi = (WifiManager) App.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiManager.MulticastLock lock = wifi.createMulticastLock("ptclock" + remoteIndex);

        return Flowable.create(
                ListenAction.create(this, lock),
                BackpressureStrategy.BUFFER
        ).doFinally(StopListenAction.create(this, lock));
    }

    /**
     * Returns as soon as the loop is scheduled, so the emitter is fed from the io worker. The lock
     * stays held until stopListening runs.
     */
    void listen(WifiManager.MulticastLock lock, FlowableEmitter subscriber) throws Exception {
        lock.acquire();
        Log.d(TAG, "RC " + remoteIndex + ": Starting remote control listener on " + address.toString());

        Schedulers.io().createWorker().schedule(
                ReceiveTask.create(this, subscriber)
        );
    }

    /**
     * Blocks until the subscriber cancels. Setup failures such as a failed bind end the stream
     * with onComplete rather than onError. The finally block closes the socket on every exit path.
     */
    void receiveLoop(FlowableEmitter subscriber) {
        try {
            socket = DatagramChannel.open().socket();
            // Before the bind, so a restart can bind while the last listener still lets go.
            socket.setReuseAddress(true);
            // The port comes from the system property stbemu.rc.port; for example,
            // -Dstbemu.rc.port=5000 binds port 5000. If the property is unset or not a number,
            // Integer.getInteger falls back to 9999.
            socket.bind(new InetSocketAddress(address, Integer.getInteger("stbemu.rc.port", 9999)));
            // The 100 ms timeout makes receive return regularly so the loop can see cancellation.
            // Without it, a cancelled subscriber would leave the thread blocked until the next
            // datagram arrived.
            socket.setSoTimeout(100);

            Log.d(TAG, "Listening on " + socket.getLocalAddress() + ":" + socket.getLocalPort());

            while (!subscriber.isCancelled()) {
                try {
                    // Datagrams longer than 1024 bytes are cut off. A fresh buffer for each packet
                    // keeps earlier bytes out of the next parse.
                    byte[] buff = new byte[1024];
                    DatagramPacket datagramPacket = new DatagramPacket(buff, buff.length);
                    socket.receive(datagramPacket);

                    String key = parsePacket(datagramPacket);
                    Log.d(TAG, "send key event: " + key);
                    // An empty string means there is nothing to emit, for example after a ping or
                    // a key release.
                    if (!key.isEmpty()) {
                        subscriber.onNext(key);
                    }
                } catch (SocketTimeoutException e) {
                    // no packet yet; loop again to check whether the subscriber is still there
                } catch (java.security.GeneralSecurityException | JSONException e) {
                    // Bad ciphertext, a wrong key or malformed JSON drops only that datagram, and
                    // listening goes on.
                    Log.w(TAG, "RC " + remoteIndex + ": dropped a datagram that cannot be read: " + e);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
            Log.d(TAG, "RC " + remoteIndex + ": Subscriber unsubscribed!");
        } catch (SocketException e) {
            e.printStackTrace();
            subscriber.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onComplete();
        } finally {
            // socket is still null here if DatagramChannel.open threw before it was assigned.
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * Runs from doFinally. The isHeld check avoids calling release on a lock that is not held, for
     * example when the stream ends before listen has acquired it.
     */
    void stopListening(WifiManager.MulticastLock lock) throws Exception {
        Log.d(TAG, "RC " + remoteIndex + ": Stopping remote control listener on " + address.toString());
        if (lock.isHeld()) {
            lock.release();
        }
    }

    /**
     * Returns the key name to emit, or an empty string. When a key is set, only the first
     * getLength bytes are decrypted, because the rest of the 1024-byte buffer is not part of the
     * ciphertext.
     */
    private String parsePacket(DatagramPacket packet) throws NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalBlockSizeException,
            BadPaddingException, IOException, InvalidKeyException, JSONException {
        String packetString;

        if (key.isEmpty()) {
            packetString = new String(packet.getData(), "UTF-8");
        } else {
            packetString = new String(decrypt(Arrays.copyOf(packet.getData(), packet.getLength())));
        }

        Log.d(TAG, "RC " + remoteIndex + ": Got packet: " + packetString);

        JSONObject jsonObject = new JSONObject(packetString);
        String result = "";

        // A JSON object without msgType gives an empty result and only logs a warning.
        if (jsonObject.has("msgType")) {
            result = handleMessage(packet, jsonObject);
        } else {
            Log.w(TAG, "RC " + remoteIndex + ": Unrecognized remote command: " + packetString);
        }

        return result;
    }

    /**
     * Key and IV bytes are rebuilt on every call. If the key's UTF-8 length is not a valid AES key
     * size, init throws InvalidKeyException, which receiveLoop treats as an unreadable datagram.
     */
    private byte[] decrypt(byte[] encrypted) throws NoSuchPaddingException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        return cipher.doFinal(encrypted);
    }

    /**
     * Mirrors decrypt with the same key and IV. It is used only by sendPingResponse, so a sender
     * holding the shared key can read the reply.
     */
    private byte[] encrypt(byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        return cipher.doFinal(data);
    }

    private String handleMessage(
            DatagramPacket packet, JSONObject jsonObject
    ) throws JSONException, IOException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            IllegalBlockSizeException, BadPaddingException, InvalidKeyException {

        String msgType = jsonObject.getString("msgType");
        String keyEvent = "";

        // Only a press is mapped to a button; any other action falls through to the last branch
        // and returns empty. A keyboardKey message missing action, keycode or metaState throws
        // JSONException, and the datagram is dropped.
        if (msgType.equals("keyboardKey") && jsonObject.getString("action").equals("press")) {
            Log.d(TAG, jsonObject.toString());
            keyEvent = RemoteKeyMapper.mapKeyToButton(
                    jsonObject.getInt("keycode"),
                    jsonObject.getInt("metaState")
            );
        } else if (msgType.equals("pingRequest")) {
            // A ping yields no key. The reply is sent before the empty result returns.
            sendPingResponse(packet);
        } else {
            Log.d(TAG, jsonObject.toString());
        }

        return keyEvent;
    }

    /**
     * Builds {"msgType":"pingResponse"}, encrypts it when a key is set, and sends it back through
     * the listening socket.
     */
    private void sendPingResponse(DatagramPacket packet) throws JSONException, IOException,
            NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException,
            IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {

        JSONObject pingResponse = new JSONObject();
        pingResponse.put("msgType", "pingResponse");

        byte[] dataToSend = pingResponse.toString().getBytes("UTF-8");

        if (!key.isEmpty()) {
            dataToSend = encrypt(dataToSend);
        }

        DatagramPacket pingDatagramPacket = new DatagramPacket(dataToSend, dataToSend.length);

        // The reply goes to the address and port the request came from.
        pingDatagramPacket.setAddress(packet.getAddress());
        pingDatagramPacket.setPort(packet.getPort());

        socket.send(pingDatagramPacket);
    }
}
