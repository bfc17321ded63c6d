/*
 * Two profile kinds, each with a fixed int code: TYPE_ADD is 0 and TYPE_PROFILE is 1.
 */
package com.zalmedex.viatv.ott.data.response;

public enum ProfileType {
  TYPE_ADD(0),
  TYPE_PROFILE(1);

  private final int type;

  ProfileType(int type) {
    this.type = type;
  }

  public final int getType() {
    return type;
  }
}
