/* Stand-in for exoplayer-rtsp 2.19.1 (not on the class path): the RTP loadable's listener, told which transport its data channel was opened with. */
package com.google.android.exoplayer2.source.rtsp;

public final class RtpDataLoadable {
  public interface EventListener {
    void onTransportReady(String transport, RtpDataChannel rtpDataChannel);
  }
}
