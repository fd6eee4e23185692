package com.telvovia.stbemu.di;

import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.player.VideoPlayer;

/**
 * The per-activity subcomponent made by ServiceComponent.plus.
 */
public interface Injector {

	void inject(MainActivity activity);

	void inject(VideoPlayer player);
}
