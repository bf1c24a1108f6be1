package com.google.android.exoplayer2;

/**
 * Deprecated interface pairing an opaque uid object with its Timeline.
 */
@Deprecated
public interface p0 {

  /**
   * @return The associated {@link Object} uid.
   */
  Object getUid();

  /**
   * @return The associated {@link Timeline}.
   */
  Timeline getTimeline();
}
