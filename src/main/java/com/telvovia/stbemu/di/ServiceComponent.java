package com.telvovia.stbemu.di;

/**
 * Implemented by ServiceComponentBuilder. The inject overloads of the menu, player and key
 * classes join here as those classes come into the build, each with its injector.
 */
public interface ServiceComponent {

	Injector plus(ActivityModule activityModule);
}
