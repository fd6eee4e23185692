/*
 * Holds at most one compat media session: the playback-start calls create it when none is held and
 * activate it, while stop and release deactivate and release it. application must be set before a
 * session is created, as createMediaSession reads it.
 */
package com.telvovia.stbemu.player;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import dagger.Lazy;

import io.reactivex.disposables.Disposable;

public class MediaSessionManager {
    /**
     * Package-visible, like application, so MediaSessionManagerMembersInjector can assign both.
     */
    Lazy<PlayerManager> playerManagerLazy;

    private final Logger logger = Logger.getLogger(MediaSessionManager.class);
    Application application;
    private MediaSessionCompat mediaSession = null;
    private Disposable subscription = null;

    public MediaSessionManager() {
        App.getServiceComponent().inject(this);
    }

    void release() {
        // Deactivates before releasing and then clears the field, so the next playback start
        // builds a fresh session.
        if (this.mediaSession != null) {
            this.mediaSession.setActive(false);
            this.mediaSession.release();
            this.mediaSession = null;
        }

        disposeSubscription();
    }

    private void disposeSubscription() {
        if (this.subscription != null) {
            this.subscription.dispose();
        }
    }

    /**
     * Called as playback starts: the session is created (once; a channel change keeps it) and made
     * active.
     */
    public void onPlaybackStarting() {
        if (this.mediaSession == null) {
            createMediaSession();
        }
        // Checked again because a failed createMediaSession leaves the field null.
        if (this.mediaSession != null) {
            this.mediaSession.setActive(true);
        }
    }

    /**
     * The engines' names for onPlaybackStarting: exo, ExoPlayer 1 wrapper and ijk.
     */
    public void onPlaybackStart() {
        onPlaybackStarting();
    }

    public void startSession() {
        onPlaybackStarting();
    }

    public void start() {
        onPlaybackStarting();
    }

    /**
     * Called when playback stops: the session is released.
     */
    public void stop() {
        release();
    }

    public void createMediaSession() {
        try {
            // If this constructor throws IllegalArgumentException, the field keeps its previous
            // value and the exception is only printed.
            this.mediaSession = new MediaSessionCompat(this.application, this.application.getString(R.string.app_name));
            this.mediaSession.setCallback(new SessionCallback());
            this.mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
