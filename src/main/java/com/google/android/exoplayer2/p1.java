/*
 * Forwards one captured SimpleBasePlayer.State field to a Player.Listener, with the constructor's
 * id picking among audio attributes, video size, device info, playlist metadata and surface size.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class p1 implements ListenerSet.Event {
  public final int a;
  public final SimpleBasePlayer.State b;

  public p1(SimpleBasePlayer.State state, int id) {
    this.a = id;
    this.b = state;
  }

  @Override // ListenerSet.Event
  public void invoke(Object obj) {
    switch (this.a) {
      case 0:
        ((Player.Listener) obj).onAudioAttributesChanged(this.b.audioAttributes);
        break;
      case 1:
        ((Player.Listener) obj).onVideoSizeChanged(this.b.videoSize);
        break;
      case 2:
        ((Player.Listener) obj).onDeviceInfoChanged(this.b.deviceInfo);
        break;
      case 3:
        ((Player.Listener) obj).onPlaylistMetadataChanged(this.b.playlistMetadata);
        break;
      // Any id outside 0 to 3 unpacks surfaceSize into separate width and height arguments, so
      // surfaceSize must be non-null for these ids.
      default:
        ((Player.Listener) obj).onSurfaceSizeChanged(this.b.surfaceSize.getWidth(), this.b.surfaceSize.getHeight());
        break;
    }
  }
}
