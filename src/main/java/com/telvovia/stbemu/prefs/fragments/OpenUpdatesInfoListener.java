/*
 * Forwards a click on the last-check preference to UpdateSettingsFragment.openUpdatesInfo, which
 * opens the updates info activity.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class OpenUpdatesInfoListener implements Preference.OnPreferenceClickListener {
  private final UpdateSettingsFragment fragment;

  private OpenUpdatesInfoListener(UpdateSettingsFragment fragment) {
    
    this.fragment = fragment;
  }

  /**
   * Factory used by the fragment so that the constructor can stay private.
   */
  public static Preference.OnPreferenceClickListener create(UpdateSettingsFragment fragment) {
    return new OpenUpdatesInfoListener(fragment);
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    return fragment.openUpdatesInfo(preference);
  }
}
