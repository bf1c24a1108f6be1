/*
 * Delivers one piece of a SimpleBasePlayer.State snapshot to a Player.Listener when a ListenerSet
 * invokes the event. The id given at construction chooses which callback fires. The same captured
 * state and id serve every listener the set calls, so all listeners see identical values.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class n1 implements ListenerSet.Event {
  public final int a;
  public final SimpleBasePlayer.State b;

  public n1(SimpleBasePlayer.State state, int id) {
    this.a = id;
    this.b = state;
  }

  @Override // ListenerSet.Event
  public void invoke(Object obj) {
    switch (this.a) {
      case 0:
        ((Player.Listener) obj).onPlayerErrorChanged(this.b.playerError);
        break;
      case 1:
        ((Player.Listener) obj).onPlayerError(this.b.playerError);
        break;
      case 2:
        ((Player.Listener) obj).onTrackSelectionParametersChanged(this.b.trackSelectionParameters);
        break;
      case 6:
        ((Player.Listener) obj).onPlayWhenReadyChanged(this.b.playWhenReady, this.b.playWhenReadyChangeReason);
        break;
      // Id 3 fires both onLoadingChanged and onIsLoadingChanged, passing each the same isLoading
      // flag.
      case 3:
        ((Player.Listener) obj).onLoadingChanged(this.b.isLoading);
        ((Player.Listener) obj).onIsLoadingChanged(this.b.isLoading);
        break;
      case 5:
        ((Player.Listener) obj).onPlaybackStateChanged(this.b.playbackState);
        break;
      case 4:
        ((Player.Listener) obj).onPlayerStateChanged(this.b.playWhenReady, this.b.playbackState);
        break;
      // Ids 7 and above, and any negative id, report the playback suppression reason.
      default:
        ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(this.b.playbackSuppressionReason);
        break;
    }
  }
}
