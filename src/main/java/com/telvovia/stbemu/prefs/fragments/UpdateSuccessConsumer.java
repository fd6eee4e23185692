/*
 * Success callback for the manual update check; it forwards the UpdateResponse and the preference
 * it was created with to UpdateSettingsFragment.onUpdateCheckSuccess.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

import com.telvovia.stbemu.httpapi.update.UpdateResponse;

import io.reactivex.functions.Consumer;

final class UpdateSuccessConsumer implements Consumer {
  private final UpdateSettingsFragment fragment;

  private final Preference preference;

  private UpdateSuccessConsumer(UpdateSettingsFragment fragment, Preference preference) {
    
    this.fragment = fragment;
    
    this.preference = preference;
  }

  /**
   * Returns a raw Consumer so it fits the subscribe call's success parameter.
   */
  public static Consumer create(UpdateSettingsFragment fragment, Preference preference) {
    return new UpdateSuccessConsumer(fragment, preference);
  }

  @Override
  public void accept(Object response) throws Exception {
    // The cast is needed because the Consumer is raw; any value that is not an UpdateResponse
    // would throw ClassCastException here.
    fragment.onUpdateCheckSuccess(preference, (UpdateResponse) response);
  }
}
