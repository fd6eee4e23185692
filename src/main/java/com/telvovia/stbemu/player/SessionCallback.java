/*
 * A media session callback that overrides nothing, leaving library default handling.
 */
package com.telvovia.stbemu.player;

import android.support.v4.media.session.MediaSessionCompat;

class SessionCallback extends MediaSessionCompat.Callback {
}
