/* Stand-in for exoplayer-rtsp 2.19.1 (not on the class path): the RTSP client, holding the listeners of the channels interleaved on its connection. */
package com.google.android.exoplayer2.source.rtsp;

import java.util.HashMap;
import java.util.Map;

public final class RtspClient {
  public final Map<Integer, RtspMessageChannel.InterleavedBinaryDataListener> interleavedChannels = new HashMap<>();

  public void registerInterleavedDataChannel(int channel, RtspMessageChannel.InterleavedBinaryDataListener listener) {
    interleavedChannels.put(channel, listener);
  }
}
