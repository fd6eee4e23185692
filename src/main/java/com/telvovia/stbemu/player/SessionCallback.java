package com.telvovia.stbemu.player;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Declares no overrides; all behaviour comes from MediaSessionCompat.Callback.
 */
class SessionCallback extends MediaSessionCompat.Callback {
}
