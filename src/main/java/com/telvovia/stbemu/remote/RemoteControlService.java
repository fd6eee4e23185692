package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.net.NetUtils;
import com.telvovia.stbemu.services.RemoteEventSource;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

@KeepName
public class RemoteControlService implements RemoteEventSource {

    static final String TAG = RemoteControlService.class.getName();

    /**
     * The socket below binds port 6000 too, so it receives group traffic sent to this port.
     */
    static final InetSocketAddress MULTICAST_ADDRESS = new InetSocketAddress(System.getProperty("stbemu.rc.group", "224.0.0.255"), Integer.getInteger("stbemu.rc.discovery.port", 6000));

    /**
     * Reset to 0 by every events() call, so handler ids restart at 0, 1, 2… per subscription.
     */
    static final AtomicInteger idCounter = new AtomicInteger(0);

    @KeepName
    public RemoteControlService() {
    }


    static Observable<DiscoveryHandler> observeInterface(NetworkInterface networkInterface){
        //every time we get a network interface, we create a new socket and subscribe to it
        return Observable.create(NetworkListenSubscriber.create(networkInterface));
    }

    // opens a multicast socket on the interface and emits a handler for its first usable address
    static void subscribeInterface(NetworkInterface networkInterface, ObservableEmitter emitter) throws Exception {
        try {
            MulticastSocket socket = new MulticastSocket(MULTICAST_ADDRESS.getPort());
            // A socket no handler takes is closed, so it does not keep the port.
            try {
                // Membership is joined on this one interface, which is why each interface gets its own
                // socket.
                // A group set to a unicast address (loopback in runs and tests) has none to join.
                if (MULTICAST_ADDRESS.getAddress().isMulticastAddress())
                socket.joinGroup(MULTICAST_ADDRESS, networkInterface);
                socket.setReuseAddress(true);
                socket.setBroadcast(true);
                socket.setSoTimeout(0);
                // The 1000 ms timeout makes receive() in DiscoveryHandler.receiveLoop return each
                // second so its stop check runs.
                socket.setSoTimeout(1000);
                Optional address = Stream.of(new NetworkInterface[]{networkInterface})
                        .map(InterfaceAddressesMapper.instance())
                        .map(AddressListMapper.instance())
                        .flatMap(AddressStreamMapper.instance())
                        .filter(UsableAddressPredicate.instance())
                        .findFirst();
                // With no passing address only a warning is logged; the emitter gets neither a handler
                // nor onComplete().
                if (address.isPresent()) {
                    emitter.onNext(new DiscoveryHandler(idCounter.getAndIncrement(), socket, (InetAddress) address.get()));
                } else {
                    Log.w(TAG, "Cannot find a valid address for interface " + networkInterface);
                    socket.close();
                }
            } catch (IOException e) {
                socket.close();
                throw e;
            }
        } catch (IOException e) {
            // On IOException the trace is printed and emitter.m_() is called in place of emitting
            // a handler.
            e.printStackTrace();
            emitter.onComplete();
        }
    }

    /**
     * Only IPv4 addresses that are not link-local qualify; an IPv6 address is rejected even if
     * routable.
     */
    static boolean isUsableAddress(InetAddress address) {
        return !address.isLinkLocalAddress() && address instanceof Inet4Address;
    }

    @Override
    public Observable<String> events() {
        WifiManager wm = (WifiManager)App.getInstance().getSystemService("wifi");
        WifiManager.MulticastLock multicastLock = wm.createMulticastLock("ptclock");
        idCounter.set(0);

        return NetUtils.listInterfaces()
                .filter(NetworkInterfacePredicate.instance())
                .flatMap(NetworkInterfaceMapper.instance())
                .flatMap(SubscriberValueMapper.instance())
                .doOnSubscribe(LockReleaseConsumer.create(multicastLock))
                .doFinally(LockReleaseAction.create(multicastLock));
    }

    // only ethernet and wifi interfaces are used
    static boolean isSupportedInterface(NetworkInterface networkInterface) throws Exception {
        // e.g. "eth0" and "wlan0" pass, "lo" or "rmnet0" do not.
        return networkInterface.getName().startsWith("eth") || networkInterface.getName().startsWith("wlan");
    }

    static void acquireLock(WifiManager.MulticastLock lock, Disposable disposable) throws Exception {
        Log.d(TAG, "Starting remote control service");
        lock.acquire();
        Log.d(TAG, "Lock acquired");
    }

    static void releaseLock(WifiManager.MulticastLock lock) throws Exception {
        Log.d(TAG, "Stopping remote control service");
        // MulticastLock.release throws when the lock is not held, so the isHeld check lets this
        // run safely after a failed or repeated start.
        if (lock.isHeld()) {
            lock.release();
        }
        Log.d(TAG, "Lock released");
    }

    static boolean isValidAddress(InetAddress address) {
        return isUsableAddress(address);
    }

    // The system property stbemu.rc.interfaces: a comma-separated list of name prefixes; when it
    // is unset, isSupportedInterface's eth/wlan rule applies.
    static boolean isUsable(NetworkInterface networkInterface) throws Exception {
        String names = System.getProperty("stbemu.rc.interfaces");
        if (names == null) {
            return isSupportedInterface(networkInterface);
        }
        for (String name : names.split(",")) {
            if (networkInterface.getName().startsWith(name.trim())) {
                return true;
            }
        }
        return false;
    }

    static void acquireOnSubscribe(WifiManager.MulticastLock lock, Disposable disposable) throws Exception {
        acquireLock(lock, disposable);
    }
}
