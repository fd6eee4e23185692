/*
 * Copies a player manager from the supplied provider into the playerState field of a
 * subtitle-language action provider; prepare reaches the current player through that field.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.player.PlayerManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubtitleLanguageActionProviderMembersInjector implements MembersInjector<SubtitleLanguageActionProvider> {
  private final Provider<PlayerManager> playerStateProvider;

  public SubtitleLanguageActionProviderMembersInjector(Provider<PlayerManager> playerStateProvider) {  
    // This check runs only when Java assertions are enabled.
    assert playerStateProvider != null;
    this.playerStateProvider = playerStateProvider;
  }

  public static MembersInjector<SubtitleLanguageActionProvider> create(Provider<PlayerManager> playerStateProvider) {  
      return new SubtitleLanguageActionProviderMembersInjector(playerStateProvider);
  }

  @Override
  public void injectMembers(SubtitleLanguageActionProvider instance) {  
    // A null target fails before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playerState = playerStateProvider.get();
  }
}
