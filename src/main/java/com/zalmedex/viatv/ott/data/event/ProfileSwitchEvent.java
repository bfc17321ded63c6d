package com.zalmedex.viatv.ott.data.event;

import com.zalmedex.viatv.ott.data.response.Profile;

import s0.t.c.h;

/**
 * Immutable event that carries one Profile, set once in the constructor.
 */
public final class ProfileSwitchEvent {

  private final Profile profile;

  public ProfileSwitchEvent(Profile profile) {
    h.e(profile, "profile");
    this.profile = profile;
  }

  public final Profile getProfile() {
    return profile;
  }
}
