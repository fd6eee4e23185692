package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

/**
 * Passes a failed update check to the fragment with the preference to update.
 */
final class UpdateErrorConsumer implements b.b.d.d_2 {
  private final UpdateSettingsFragment fragment;

  private final Preference preference;

  private UpdateErrorConsumer(UpdateSettingsFragment fragment, Preference preference) {


    this.fragment = fragment;

    this.preference = preference;
  }

  public static b.b.d.d_2 create(UpdateSettingsFragment fragment, Preference preference) {
    return new UpdateErrorConsumer(fragment, preference);
  }

  @Override
  public void a(Object throwable) throws Exception {
    // Expects a Throwable; anything else throws ClassCastException.
    fragment.onUpdateCheckError(preference, (Throwable) throwable);
  }
}
