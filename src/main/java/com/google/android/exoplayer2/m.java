/*
 * Returns the given player's current error through getPlayerError.
 */
package com.google.android.exoplayer2;

public final class m {
  public static PlaybackException a(ExoPlayer player) {
    return player.getPlayerError();
  }
}
