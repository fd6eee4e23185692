/*
 * Relays storage mount and unmount broadcasts to registered listeners: a mounted path goes to each
 * listener's setTitle, an unmounted path goes to setSubtitle, and any other action is only logged.
 */
package com.telvovia.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.interfaces.StringOptions;

import java.util.ArrayList;

public class MediaStateReceiver extends BroadcastReceiver {
    private static final Logger logger = Logger.forClass(MediaStateReceiver.class);
    /**
     * Not synchronized and iterated by the notify methods, so a listener that adds or removes
     * itself during a callback makes the loop throw ConcurrentModificationException.
     */
    ArrayList<StringOptions>listeners = new ArrayList<>();

    /**
     * Duplicates are allowed: a listener added twice is notified twice, and one removeListener
     * call drops only one copy.
     */
    public void addListener(StringOptions listener){
        listeners.add(listener);
    }

    public void removeListener(StringOptions listener){
        listeners.remove(listener);
    }

    private void notifyMediaUnmounted(String path){
        for (StringOptions o : listeners){
            o.setSubtitle(path);
        }
    }

    private void notifyMediaMounted(String path){
        for (StringOptions o : listeners){
            o.setTitle(path);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        logger.info("[MEDIA STATE]: " + action  + ", data: " + intent.getData());

        if (action.equals("android.intent.action.MEDIA_MOUNTED")){
            notifyMediaMounted(intent.getData().getPath());
        }else if (action.equals("android.intent.action.MEDIA_UNMOUNTED")){
            notifyMediaUnmounted(intent.getData().getPath());
        }
    }

}
