/*
 * End-to-end Robolectric test of the network remote control over loopback UDP sockets. The test
 * frees an ephemeral port, hands it to the listener through a system property, and sets a fixed
 * device id. It also writes the rc settings into the bootstrap's config and makes a plain activity
 * current so a Browser page can be opened. It then plays the phone's side: discovery, encrypted
 * and plain pings, and key presses, whose arrival is checked as the page's last evaluated script.
 * Restarts and stop are checked in the same run, and the @After hook stops the service and resets
 * app state.
 */
package com.telvovia.stbemu.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.emulator.api.input.RemoteButton;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.services.RemoteControlManager;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.web.Browser;

import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The network remote control on loopback (the pom sets the group to 127.0.0.1 and the
 * interfaces to "lo"). The page is a Browser window opened on a plain activity; the key is checked
 * where the app hands it to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    /**
     * Every socket in the test binds to this address and sends to it.
     */
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @After
    public void stop() throws Exception {
        RemoteControlManager.stop();
        Launch.reset();
    }

    @Test
    public void discoveryAndPingAreAnsweredAndAnEncryptedKeyReachesThePageAfterARestart() throws Exception {
        // Binding port 0 lets the system choose a free port. The socket is closed at once so the
        // listener can bind that port, which reaches it through the system property.
        int port;
        try (DatagramSocket free = new DatagramSocket(0, LOOPBACK)) {
            port = free.getLocalPort();
        }
        System.setProperty("stbemu.rc.port", String.valueOf(port));
        App app = (App) RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID makes the serial number predictable: the info reply must carry its
        // first twelve characters.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        DBSettings config = AppBootstrap.getInstance().getConfig();
        config.setRcEnabled(true);
        config.setRcDeviceName("box");
        config.setRcPassword("secret");
        // setCurrentActivity is private, so reflection sets a plain activity as current; the
        // Browser window is opened after that and is where keys end up.
        Method setCurrent = App.class.getDeclaredMethod("setCurrentActivity", AppCompatActivity.class);
        setCurrent.setAccessible(true);
        setCurrent.invoke(app, Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        Browser page = WindowManager2.createWindow(null);

        RemoteControlManager.start();

        // The ping is encrypted once with the configured password and reused for every encrypted
        // exchange that follows.
        byte[] ping = aes(Cipher.ENCRYPT_MODE, "{\"msgType\":\"pingRequest\"}".getBytes("UTF-8"));
        try (DatagramSocket phone = phone()) {
            // Discovery is sent unencrypted to the multicast address's port on loopback, naming
            // the port where the phone waits. The info reply must carry the device name, the
            // serial and the control port.
            JSONObject info = new JSONObject(new String(exchange(phone, RemoteControlService.MULTICAST_ADDRESS.getPort(),
                    ("{\"protocol\":\"stb\",\"port\":" + phone.getLocalPort() + "}").getBytes()), "UTF-8"));
            assertEquals("info", info.getString("msgType"));
            assertEquals("box", info.getString("name"));
            assertEquals("0123456789ab", info.getString("serialNumber"));
            assertEquals(port, info.getInt("port"));
            // a request naming a port out of range is dropped; the next one is still answered
            byte[] bad = "{\"protocol\":\"stb\",\"port\":70000}".getBytes();
            // Port 70000 is above 65535, so no reply can go there. The packet is sent without
            // waiting, and the next exchange shows the listener still answers.
            phone.send(new DatagramPacket(bad, bad.length, LOOPBACK, RemoteControlService.MULTICAST_ADDRESS.getPort()));
            assertEquals("info", new JSONObject(new String(exchange(phone, RemoteControlService.MULTICAST_ADDRESS.getPort(),
                    ("{\"protocol\":\"stb\",\"port\":" + phone.getLocalPort() + "}").getBytes()), "UTF-8")).getString("msgType"));

            // Pings go to the control port encrypted, and the pong must decrypt with the same key.
            byte[] pong = exchange(phone, port, ping);
            assertEquals("pingResponse", new JSONObject(new String(aes(Cipher.DECRYPT_MODE, pong), "UTF-8")).getString("msgType"));
        }
        // a restart (as the settings screen does it) lets the running listener go and starts anew;
        // the key is sent until the new listener has it to the page
        RemoteControlManager.restart();
        // The assertion below expects this press to reach the page as the script for
        // BTN_CHANNEL_MINUS.
        byte[] key = aes(Cipher.ENCRYPT_MODE, ("{\"msgType\":\"keyboardKey\",\"action\":\"press\","
                + "\"keycode\":" + 0x1000001 + ",\"metaState\":1}").getBytes("UTF-8"));
        String script = null;
        try (DatagramSocket phone = phone()) {
            // The restarted listener may not be bound yet, so the key is resent every 50 ms, up to
            // 100 times, until the page has evaluated any script. Idling the main looper lets the
            // hand-off to the page run.
            for (int i = 0; i < 100 && script == null; i++) {
                phone.send(new DatagramPacket(key, key.length, LOOPBACK, port));
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                script = shadowOf(page).getLastEvaluatedJavascript();
            }
        }
        assertEquals(page.getFirmwareObject().translate(RemoteButton.BTN_CHANNEL_MINUS), script);

        // a datagram that cannot be decrypted is dropped: the next key still reaches the page and
        // a ping is still answered
        byte[] wrong = aes(Cipher.ENCRYPT_MODE, "{\"msgType\":\"pingRequest\"}".getBytes("UTF-8"), "wrong");
        // The undecryptable ping, encrypted under another password, is sent just before this valid
        // key. The key must still arrive, so the bad packet does not stop the listener.
        byte[] up = aes(Cipher.ENCRYPT_MODE, ("{\"msgType\":\"keyboardKey\",\"action\":\"press\","
                + "\"keycode\":" + 0x1000013 + ",\"metaState\":0}").getBytes("UTF-8"));
        try (DatagramSocket phone = phone()) {
            phone.send(new DatagramPacket(wrong, wrong.length, LOOPBACK, port));
            phone.send(new DatagramPacket(up, up.length, LOOPBACK, port));
            // idleUntil keeps idling until the page's last script is the one for BTN_UP. The ping
            // exchange after it shows pings are still answered.
            Launch.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript().equals(
                    page.getFirmwareObject().translate(RemoteButton.BTN_UP)));
            assertEquals(page.getFirmwareObject().translate(RemoteButton.BTN_UP), shadowOf(page).getLastEvaluatedJavascript());
            exchange(phone, port, ping);
        }

        // with no password, keys and pings go as plain text
        config.setRcPassword("");
        // After emptying the password, the restarted listener must take plain JSON. The ping and
        // the pong are then read as text without aes.
        RemoteControlManager.restart();
        byte[] down = ("{\"msgType\":\"keyboardKey\",\"action\":\"press\","
                + "\"keycode\":" + 0x1000015 + ",\"metaState\":0}").getBytes("UTF-8");
        try (DatagramSocket phone = phone()) {
            byte[] pong = exchange(phone, port, "{\"msgType\":\"pingRequest\"}".getBytes("UTF-8"));
            assertEquals("pingResponse", new JSONObject(new String(pong, "UTF-8")).getString("msgType"));
            phone.send(new DatagramPacket(down, down.length, LOOPBACK, port));
            Launch.idleUntil(() -> shadowOf(page).getLastEvaluatedJavascript().equals(
                    page.getFirmwareObject().translate(RemoteButton.BTN_DOWN)));
            assertEquals(page.getFirmwareObject().translate(RemoteButton.BTN_DOWN), shadowOf(page).getLastEvaluatedJavascript());
        }

        // stopped, the listener lets its port go
        RemoteControlManager.stop();
        // A stopped listener may need a moment to free the port, so binding is tried up to 20
        // times, 100 ms apart; a BindException means the port is still held.
        DatagramSocket free = null;
        for (int i = 0; i < 20 && free == null; i++) {
            try {
                free = new DatagramSocket(port, LOOPBACK);
            } catch (java.net.BindException stillBound) {
                Thread.sleep(100);
            }
        }
        assertTrue("the control port stays bound after stop", free != null);
        free.close();
    }

    /**
     * Phone-side socket on an ephemeral loopback port. The 200 ms timeout makes each receive in
     * exchange give up quickly so the packet can be sent again.
     */
    private static DatagramSocket phone() throws Exception {
        DatagramSocket phone = new DatagramSocket(0, LOOPBACK);
        phone.setSoTimeout(200);
        return phone;
    }

    /** Sends the packet until an answer comes (the listeners start on their own threads). */
    private static byte[] exchange(DatagramSocket phone, int port, byte[] data) throws Exception {
        // Each round sends once and waits once for at most 1024 bytes, and the reply is trimmed to
        // its real length. At most 50 rounds of 200 ms, about 10 s, pass before the
        // AssertionError.
        for (int i = 0; i < 50; i++) {
            phone.send(new DatagramPacket(data, data.length, LOOPBACK, port));
            DatagramPacket answer = new DatagramPacket(new byte[1024], 1024);
            try {
                phone.receive(answer);
                return Arrays.copyOf(answer.getData(), answer.getLength());
            } catch (SocketTimeoutException again) {
                // not listening yet
            }
        }
        throw new AssertionError("no answer on port " + port);
    }

    /** The remote's side: AES/CBC with the password zero-padded to 32 bytes and the code's IV. */
    private static byte[] aes(int mode, byte[] data) throws Exception {
        return aes(mode, data, "secret");
    }

    /**
     * The password bytes are copied into 32 bytes, zero-padded or cut, giving a 256-bit key; for
     * example a 6-byte password is followed by 26 zero bytes. The IV is the fixed 16-byte string
     * that CBC needs, and PKCS5 padding makes every ciphertext a multiple of 16 bytes.
     */
    private static byte[] aes(int mode, byte[] data, String password) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(password.getBytes("UTF-8"), 32), "AES"),
                new IvParameterSpec("erghnlhbnmbnkghy".getBytes("UTF-8")));
        return cipher.doFinal(data);
    }
}
