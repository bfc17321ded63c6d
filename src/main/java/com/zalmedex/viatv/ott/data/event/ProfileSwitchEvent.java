/*
 * Immutable event that holds one Profile and returns it through getProfile; the constructor throws
 * if the profile is null.
 */
package com.zalmedex.viatv.ott.data.event;

import com.zalmedex.viatv.ott.data.response.Profile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSwitchEvent {

  private final Profile profile;

  public ProfileSwitchEvent(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    this.profile = profile;
  }

  public final Profile getProfile() {
    return profile;
  }
}
