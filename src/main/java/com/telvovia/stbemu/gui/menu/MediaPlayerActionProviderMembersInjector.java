/*
 * Fills the playerState and profiles fields of a media-player action provider from two providers,
 * in that order. The action provider needs both fields before its submenu is prepared.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MediaPlayerActionProviderMembersInjector implements MembersInjector<MediaPlayerActionProvider> {
  private final Provider<PlayerManager> playerStateProvider;
  private final Provider<AppBootstrap> profilesProvider;

  public MediaPlayerActionProviderMembersInjector(Provider<PlayerManager> playerStateProvider, Provider<AppBootstrap> profilesProvider) {  
    // The null checks on both providers take effect only when Java assertions are enabled.
    assert playerStateProvider != null;
    this.playerStateProvider = playerStateProvider;
    assert profilesProvider != null;
    this.profilesProvider = profilesProvider;
  }

  public static MembersInjector<MediaPlayerActionProvider> create(Provider<PlayerManager> playerStateProvider, Provider<AppBootstrap> profilesProvider) {  
      return new MediaPlayerActionProviderMembersInjector(playerStateProvider, profilesProvider);
  }

  @Override
  public void injectMembers(MediaPlayerActionProvider instance) {  
    // A null target is rejected before either provider is asked for a value, so no field is left
    // half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playerState = playerStateProvider.get();
    instance.profiles = profilesProvider.get();
  }
}
