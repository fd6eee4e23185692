/*
 * Reads hardware (MAC) addresses from the device's network interfaces and formats them as
 * colon-separated uppercase hex. It also lists interfaces as an RxJava stream, manages one Wi-Fi
 * multicast lock shared through a static field, and percent-encodes strings for URLs.
 * acquireMulticastLock and releaseMulticastLock must be called as a pair because they work on that
 * same static lock. The MAC lookups swallow exceptions and return an empty string (or an empty
 * MacInfo) instead of failing.
 */
package com.telvovia.stbemu.net;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import io.reactivex.Observable;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class NetUtils {
    protected static final Logger LOG = Logger.getLogger(NetUtils.class);
    /**
     * Shared by the acquire and release methods; stays null until the first acquire, and a fresh
     * lock replaces it whenever the current one is not held.
     */
    private static WifiManager.MulticastLock multicastLock = null;

    /**
     * Result holder for getFirstMacInfo; both fields stay null when no interface qualifies.
     */
    public static class MacInfo {
        public String name;
        public String address;
    }


    /**
     * Picks the first interface in enumeration order whose name matches case-insensitively, or the
     * very first interface when interfaceName is null, and formats only that one. The result is ""
     * if nothing matches or an exception occurs.
     */
    public static String getMacAddress2(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // A matching interface without a hardware address ends the search here with "", so
                // later interfaces are not tried.
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // %02X prints a negative byte as its unsigned value, so bytes {0x0A, (byte)
                    // 0xFF} give "0A:FF:" before the trailing colon is cut.
                    buf.append(String.format("%02X:", aMac));
                }
                // Drops the last colon; the guard keeps a zero-length address from throwing, and
                // that address yields "".
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the first non-loopback interface that has a hardware address, in enumeration order.
     * Any exception ends the search with "".
     */
    public static String getFirstMacAddress() {
        LOG.info("Looking for first available MAC address..");
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                LOG.info("Checking interface " + intf.getName() + ": " + intf.getName());
                if (intf.isLoopback()) {
                    LOG.info("........Skipping loopback interface");
                    continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // Interfaces without a hardware address are skipped here, unlike getMacAddress2,
                // which stops at them.
                if (mac == null) continue;
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                String macAddress = buf.toString();
                LOG.info("Found MAC:" + macAddress);
                return macAddress;

            }
        } catch (Exception e) {
        } // eat exceptions
        return "";
    }
    /**
     * Same search as getFirstMacAddress, but it also records the interface name. On no match or an
     * exception it returns a MacInfo whose fields are still null rather than "".
     */
    public static MacInfo getFirstMacInfo() {
        LOG.info("Looking for first available MAC address..");
        MacInfo macInfo = new MacInfo();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                LOG.info("Checking interface " + intf.getName() + ": " + intf.getName());
                if (intf.isLoopback()) {
                    LOG.info("........Skipping loopback interface");
                    continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) continue;
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                String macAddress = buf.toString();
                LOG.info("Found MAC:" + macAddress);
                macInfo.address = macAddress;
                macInfo.name = intf.getName();
                return macInfo;

            }
        } catch (Exception e) {
        } // eat exceptions
        return macInfo;
    }

    /**
     * Takes a snapshot of the interfaces at call time. A failure to enumerate gives an empty
     * stream that completes, not an error signal.
     */
    public static Observable<NetworkInterface> listInterfaces() {
        LOG.info("Looking for network interfaces..");
        Observable<NetworkInterface> interfaces;
        try {
            List<NetworkInterface> netInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            interfaces = Observable.fromIterable(netInterfaces);
        } catch (Exception e) {
            interfaces = Observable.empty();
        }

        return interfaces;
    }


    /**
     * Reads the MAC from the current Wi-Fi connection info; it needs the App instance to exist and
     * the Wi-Fi service to be available.
     */
    public static String getWifiMacAddress() {
        WifiManager manager = (WifiManager) App.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * Returns "" when no interface named eth0 (compared case-insensitively) exists or it has no
     * hardware address.
     */
    public static String getEthernetMacAddress() {
        return getMacAddress2("eth0");
    }

    /**
     * A new lock is created and acquired only when none exists or the current one is not held, so
     * repeated calls while it is held do nothing. The 500 ms sleep blocks the calling thread after
     * acquiring; an interrupt is printed and the method returns normally.
     */
    public static void acquireMulticastLock() {
        if (multicastLock == null || !multicastLock.isHeld()) {
            WifiManager wifi = (WifiManager) AppUtils.getSystemServiceByName(Context.WIFI_SERVICE);
            multicastLock = wifi.createMulticastLock("IPTV MainActivity Emulator MultiCast Lock");
            multicastLock.setReferenceCounted(true);
            multicastLock.acquire();
            LOG.debug("Wi-Fi MultiCast Locked: " + multicastLock.isHeld());
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases once, and only while the lock is held; calling without a prior acquire is a no-op.
     */
    public static void releaseMulticastLock() {
        if (null != multicastLock && multicastLock.isHeld()) {
            multicastLock.release();
            LOG.debug("Wi-Fi MultiCast Unlocked");
        }
    }

    /**
     * Replaces only these six characters and leaves '%' alone, so existing escapes survive. For
     * example, "a b-c" becomes "a%20b%2Dc"; a null path throws.
     */
    public static String escapeUrlChars(String path) {
        return path
                .replace("|", "%7C")
                .replace(" ", "%20")
                .replace("{", "%7B")
                .replace("}", "%7D")
                .replace("\"", "%22")
                .replace("-", "%2D");
    }

    /**
     * URLEncoder produces form encoding (space becomes '+'), and the chain then rewrites it. '+'
     * becomes %20 and '-' becomes %2D, while ( ) ' ! ~ : , = & are restored to literals. Example:
     * "a b&c" encodes to "a+b%26c" and ends as "a%20b&c". A null input returns null.
     */
    public static String urlEncode(String toEncode) {
        try {
            if (toEncode == null) return null;

            return URLEncoder.encode(toEncode, "UTF-8")
                    .replaceAll("\\-", "%2D")
                    .replaceAll("%28", "(")
                    .replaceAll("%29", ")")
                    .replaceAll("\\+", "%20")
                    .replaceAll("%27", "'")
                    .replaceAll("%21", "!")
                    .replaceAll("%7E", "~")
                    .replaceAll("%3A", ":")
                    .replaceAll("%2C", ",")
                    .replaceAll("%3D", "=")
                    .replaceAll("%26", "&")
                    ;
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch returns the input unchanged only
            // if that lookup ever fails.
            return toEncode;
        }
    }
}
