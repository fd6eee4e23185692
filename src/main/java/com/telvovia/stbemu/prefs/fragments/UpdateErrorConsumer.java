/*
 * Error callback for the manual update check; it forwards the Throwable and the preference it was
 * created with to UpdateSettingsFragment.onUpdateCheckError.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

import io.reactivex.functions.Consumer;

final class UpdateErrorConsumer implements Consumer {
  private final UpdateSettingsFragment fragment;

  private final Preference preference;

  private UpdateErrorConsumer(UpdateSettingsFragment fragment, Preference preference) {


    this.fragment = fragment;

    this.preference = preference;
  }

  /**
   * Returns a raw Consumer so it fits the subscribe call's error parameter.
   */
  public static Consumer create(UpdateSettingsFragment fragment, Preference preference) {
    return new UpdateErrorConsumer(fragment, preference);
  }

  @Override
  public void accept(Object throwable) throws Exception {
    // The cast is needed because the Consumer is raw; onError always delivers a Throwable.
    fragment.onUpdateCheckError(preference, (Throwable) throwable);
  }
}
