package com.telvovia.stbemu.prefs.fragments;

import android.view.View;

/**
 * Forwards clicks to ProfilesFragment.onAddProfileClick. It keeps a reference to the fragment.
 */
final class AddProfileClickListener implements View.OnClickListener {
  private final ProfilesFragment fragment;

  private AddProfileClickListener(ProfilesFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ProfilesFragment fragment) {
    return new AddProfileClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onAddProfileClick(view);
  }
}
