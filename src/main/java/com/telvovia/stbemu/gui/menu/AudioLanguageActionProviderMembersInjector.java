/*
 * Copies a player manager from the supplied provider into the playerState field of an
 * audio-language action provider; onPrepareSubMenu uses that field to reach the current player.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.player.PlayerManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioLanguageActionProviderMembersInjector implements MembersInjector<AudioLanguageActionProvider> {
  private final Provider<PlayerManager> playerStateProvider;

  public AudioLanguageActionProviderMembersInjector(Provider<PlayerManager> playerStateProvider) {  
    // This check runs only when Java assertions are enabled.
    assert playerStateProvider != null;
    this.playerStateProvider = playerStateProvider;
  }

  public static MembersInjector<AudioLanguageActionProvider> create(Provider<PlayerManager> playerStateProvider) {  
      return new AudioLanguageActionProviderMembersInjector(playerStateProvider);
  }

  @Override
  public void injectMembers(AudioLanguageActionProvider instance) {  
    // A null target fails before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playerState = playerStateProvider.get();
  }
}
