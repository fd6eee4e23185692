/*
 * Forwards a change to the use_root preference to UpdateSettingsFragment.onRootToggled. If that
 * returns false, the preference rejects the new value.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class RootChangeListener implements Preference.OnPreferenceChangeListener {
  private final UpdateSettingsFragment fragment;

  private RootChangeListener(UpdateSettingsFragment fragment) {
    
    this.fragment = fragment;
  }

  /**
   * Factory used by the fragment so that the constructor can stay private.
   */
  public static Preference.OnPreferenceChangeListener create(UpdateSettingsFragment fragment) {
    return new RootChangeListener(fragment);
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object object) {
    return fragment.onRootToggled(preference, object);
  }
}
