package com.telvovia.stbemu.player;

import android.app.Application;

/**
 * Fills the two package-visible fields of MediaSessionManager from the providers given at
 * creation.
 */
public final class MediaSessionManagerMembersInjector implements a.b_2<MediaSessionManager> {
    private final javax.a.a_2<PlayerManager> playerManagerProvider;

    private final javax.a.a_2<Application> applicationProvider;

    /**
     * The asserts run only with assertions enabled; otherwise a null provider is stored and fails
     * later, during injection.
     */
    public MediaSessionManagerMembersInjector(javax.a.a_2<PlayerManager> playerManagerProvider, javax.a.a_2<Application> applicationProvider) {
        assert playerManagerProvider != null;
        this.playerManagerProvider = playerManagerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static a.b_2<MediaSessionManager> create(javax.a.a_2<PlayerManager> playerManagerProvider, javax.a.a_2<Application> applicationProvider) {
        return new MediaSessionManagerMembersInjector(playerManagerProvider, applicationProvider);
    }

    @Override
    public void a(MediaSessionManager instance) {
        // A null target throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.playerManagerLazy = a.a.a_2.b(playerManagerProvider);
            instance.application = applicationProvider.b();
        }
    }
}
