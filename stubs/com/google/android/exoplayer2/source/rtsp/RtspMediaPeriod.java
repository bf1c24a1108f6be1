/* Stand-in for exoplayer-rtsp 2.19.1 (not on the class path): an RTSP period's client, its tracks' load infos (each with the
   transport its channel opened with), whether RTP runs over the RTSP connection, and whether its tracks are set up (once
   every track has a transport), and whether it is prepared (it holds no sample queues, so its prepare-finish step
   has no track format to wait for). */
package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.List;

public final class RtspMediaPeriod {
  public final RtspClient rtspClient = new RtspClient();
  public final List<RtpLoadInfo> rtpLoadInfos = new ArrayList<>();
  public boolean isUsingRtpTcp;
  public boolean tracksSetUp;
  public boolean prepared;

  public void maybeSetupTracks() {
    for (RtpLoadInfo loadInfo : rtpLoadInfos) {
      if (loadInfo.transport == null) {
        return;
      }
    }
    tracksSetUp = true;
  }

  public void maybeFinishPrepare() {
    prepared = true;
  }

  /** The period's listener of its loads and client; its posts finish the period's prepare. */
  public final class InternalListener {
    public RtspMediaPeriod period() {
      return RtspMediaPeriod.this;
    }
  }

  public final class RtpLoadInfo {
    public String transport;

    public RtspMediaPeriod period() {
      return RtspMediaPeriod.this;
    }
  }
}
