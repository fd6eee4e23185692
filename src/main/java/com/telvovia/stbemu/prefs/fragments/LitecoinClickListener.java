/*
 * Forwards a click on the Litecoin donation preference to DonateFragment.onLitecoinsClick and
 * returns its result.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class LitecoinClickListener implements Preference.OnPreferenceClickListener {
  private final DonateFragment fragment;

  private LitecoinClickListener(DonateFragment fragment) {
    
    this.fragment = fragment;
  }

  /**
   * Factory used by DonateFragment so that the constructor can stay private.
   */
  public static Preference.OnPreferenceClickListener create(DonateFragment fragment) {
    return new LitecoinClickListener(fragment);
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    return fragment.onLitecoinsClick(preference);
  }
}
