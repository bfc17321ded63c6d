package com.zalmedex.viatv.ott.data.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable event holding a content type, a content id and two long values; every field is final
 * and set once in the constructor.
 */
public final class ContinueWatchingEvent {

  private final String contentType;
  private final int contentId;
  private final long duration;
  private final long currentTimestamp;

  /**
   * contentType goes through Intrinsics.checkNotNullParameter before it is stored; the id and the two longs are stored as
   * given, with no range check.
   */
  public ContinueWatchingEvent(String contentType, int contentId, long duration,
      long currentTimestamp) {
    Intrinsics.checkNotNullParameter(contentType, "contentType");
    this.contentType = contentType;
    this.contentId = contentId;
    this.duration = duration;
    this.currentTimestamp = currentTimestamp;
  }

  public final int getContentId() {
    return this.contentId;
  }

  public final String getContentType() {
    return this.contentType;
  }

  public final long getCurrentTimestamp() {
    return this.currentTimestamp;
  }

  public final long getDuration() {
    return this.duration;
  }
}
