/*
 * Adapts a DonateFragment method to Preference.OnPreferenceClickListener and hands back its
 * boolean as the listener's result.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

/**
 * Forwards clicks to DonateFragment.onBitcoinsClick. It keeps a reference to the fragment.
 */
final class BitcoinClickListener implements Preference.OnPreferenceClickListener {
  private final DonateFragment fragment;

  private BitcoinClickListener(DonateFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so callers get the listener only through this factory, typed as
   * the interface.
   */
  public static Preference.OnPreferenceClickListener create(DonateFragment fragment) {
    return new BitcoinClickListener(fragment);
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // A true result tells the preference framework that the click was handled.
    return fragment.onBitcoinsClick(preference);
  }
}
