/*
 * Declares the graph's entry points. Each inject method fills the fields of an object the caller
 * has already made, such as the menu action providers, the main menu handler, the key handler or
 * the player managers. plus turns an ActivityModule into an Injector for MainActivity and
 * VideoPlayer.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.gui.MainMenuHandler;
import com.telvovia.stbemu.gui.menu.AspectRatioActionProvider;
import com.telvovia.stbemu.gui.menu.AudioLanguageActionProvider;
import com.telvovia.stbemu.gui.menu.MediaPlayerActionProvider;
import com.telvovia.stbemu.gui.menu.ProfileListActionProvider;
import com.telvovia.stbemu.gui.menu.SubtitleLanguageActionProvider;
import com.telvovia.stbemu.input.KeyHandler;
import com.telvovia.stbemu.player.MediaSessionManager;
import com.telvovia.stbemu.player.PlayerManager;

/**
 * Implemented by ServiceComponentBuilder: injects the menu, player and key classes, and makes the
 * per-activity Injector.
 */
public interface ServiceComponent {

	/**
	 * Each call returns a new Injector with its own cached Activity.
	 */
	Injector plus(ActivityModule activityModule);

	void inject(MainMenuHandler handler);

	void inject(AspectRatioActionProvider provider);

	void inject(AudioLanguageActionProvider provider);

	void inject(MediaPlayerActionProvider provider);

	void inject(ProfileListActionProvider provider);

	void inject(SubtitleLanguageActionProvider provider);

	void inject(KeyHandler handler);

	void inject(MediaSessionManager manager);

	void inject(PlayerManager manager);
}
