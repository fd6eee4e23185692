/*
 * Dagger members injector for MediaSessionManager: it keeps the two providers and, on each
 * injection, writes the application and a lazy PlayerManager handle into the target's
 * package-visible fields.
 */
package com.telvovia.stbemu.player;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MediaSessionManagerMembersInjector implements MembersInjector<MediaSessionManager> {
    private final Provider<PlayerManager> playerManagerProvider;

    private final Provider<Application> applicationProvider;

    public MediaSessionManagerMembersInjector(Provider<PlayerManager> playerManagerProvider, Provider<Application> applicationProvider) {
        // These asserts run only when Java assertions are enabled.
        assert playerManagerProvider != null;
        this.playerManagerProvider = playerManagerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<MediaSessionManager> create(Provider<PlayerManager> playerManagerProvider, Provider<Application> applicationProvider) {
        return new MediaSessionManagerMembersInjector(playerManagerProvider, applicationProvider);
    }

    @Override
    public void injectMembers(MediaSessionManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // DoubleCheck.lazy defers the provider's get until the first Lazy.get and returns that
            // same instance afterwards, while the Application is fetched at once.
            instance.playerManagerLazy = DoubleCheck.lazy(playerManagerProvider);
            instance.application = applicationProvider.get();
        }
    }
}
