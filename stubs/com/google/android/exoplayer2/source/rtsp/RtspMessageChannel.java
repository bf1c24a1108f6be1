/* Stand-in for exoplayer-rtsp 2.19.1 (not on the class path): the RTSP message channel's listener of RTP data interleaved on its TCP connection. */
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMessageChannel {
  public interface InterleavedBinaryDataListener {
    void onInterleavedBinaryDataReceived(byte[] data);
  }
}
