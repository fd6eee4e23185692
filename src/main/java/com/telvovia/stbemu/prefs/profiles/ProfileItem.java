/*
 * Wraps a Profile for the list adapter; both getters dereference profile, so the no-argument form
 * needs profile set before use.
 */
package com.telvovia.stbemu.prefs.profiles;

import com.telvovia.stbemu.database.Profile;

public class ProfileItem {

	public Profile profile;

	public ProfileItem() {
	}

	public ProfileItem(Profile profile) {
		this.profile = profile;
	}

	public String getName() {
		return profile.getName();
	}

	public Long getProfileId() {
		return profile.getId();
	}
}
