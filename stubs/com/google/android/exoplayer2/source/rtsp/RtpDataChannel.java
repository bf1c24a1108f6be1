/* Stand-in for exoplayer-rtsp 2.19.1 (not on the class path): an RTP data channel, its local port and, over TCP, the listener of its interleaved data. */
package com.google.android.exoplayer2.source.rtsp;

import androidx.annotation.Nullable;

public interface RtpDataChannel {
  int getLocalPort();

  @Nullable
  RtspMessageChannel.InterleavedBinaryDataListener getInterleavedBinaryDataListener();
}
