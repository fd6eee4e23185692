/*
 * Handles messages aimed at a VideoPlayer: message code 3 calls release3, and every other code is
 * logged and ignored.
 */
package com.telvovia.stbemu.player;

import android.os.Message;

import com.telvovia.stbemu.setup.WeakHandler;
import com.telvovia.stbemu.setup.logging.Logger;

class PlaybackHandler extends WeakHandler<VideoPlayer> {
    private static final Logger logger = Logger.getLogger(PlaybackHandler.class);

    PlaybackHandler(VideoPlayer target) {
        super(target);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoPlayer player = this.getTarget();

        // Nothing is logged or run when getTarget returns null.
        if (player != null) {
            logger.debug("handleMessage = " + msg.toString() + ", what = " + msg.what);
            switch (msg.what) {
                case 3:
                    player.release3();
                    break;
                default:
                    break;
            }
        }

    }
}
