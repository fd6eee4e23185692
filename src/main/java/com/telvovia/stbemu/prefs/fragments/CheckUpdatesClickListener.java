/*
 * Forwards a click on the check-for-updates preference to UpdateSettingsFragment.checkForUpdates.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class CheckUpdatesClickListener implements Preference.OnPreferenceClickListener {
  private final UpdateSettingsFragment fragment;

  private final Preference preference;

  private CheckUpdatesClickListener(UpdateSettingsFragment fragment, Preference preference) {
    
    this.fragment = fragment;
    
    this.preference = preference;
  }

  /**
   * Factory used by the fragment so that the constructor can stay private.
   */
  public static Preference.OnPreferenceClickListener create(UpdateSettingsFragment fragment, Preference preference) {
    return new CheckUpdatesClickListener(fragment, preference);
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // Passes both the preference captured at creation and the one clicked; the fragment wires
    // these to the same object.
    return fragment.checkForUpdates(this.preference, preference);
  }
}
