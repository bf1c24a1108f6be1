/*
 * Passes one captured SimpleBasePlayer.State field to a Player.Listener as the matching change
 * callback, with the constructor's id selecting which one. The isPlaying report is computed from
 * three state fields rather than read directly.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class o1 implements ListenerSet.Event {
  public final int a;
  public final SimpleBasePlayer.State b;

  public o1(SimpleBasePlayer.State state, int id) {
    this.a = id;
    this.b = state;
  }

  @Override // ListenerSet.Event
  public void invoke(Object obj) {
    switch (this.a) {
      // True only when playWhenReady is set, the state is STATE_READY and no suppression reason
      // applies; for example, playWhenReady true in STATE_BUFFERING gives false.
      case 0:
        ((Player.Listener) obj).onIsPlayingChanged(this.b.playWhenReady && this.b.playbackState == Player.STATE_READY
            && this.b.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE);
        break;
      case 1:
        ((Player.Listener) obj).onPlaybackParametersChanged(this.b.playbackParameters);
        break;
      case 2:
        ((Player.Listener) obj).onRepeatModeChanged(this.b.repeatMode);
        break;
      case 3:
        ((Player.Listener) obj).onShuffleModeEnabledChanged(this.b.shuffleModeEnabled);
        break;
      case 4:
        ((Player.Listener) obj).onSeekBackIncrementChanged(this.b.seekBackIncrementMs);
        break;
      case 5:
        ((Player.Listener) obj).onSeekForwardIncrementChanged(this.b.seekForwardIncrementMs);
        break;
      // Any id outside 0 to 5 reports the maximum seek-to-previous position.
      default:
        ((Player.Listener) obj).onMaxSeekToPreviousPositionChanged(this.b.maxSeekToPreviousPositionMs);
        break;
    }
  }
}
