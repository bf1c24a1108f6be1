package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

/**
 * Each get call hands the captured bandwidth meter on. Id 0 routes to q and every other id routes
 * to s.
 */
public final class p implements Supplier {
  public final int a;
  public final BandwidthMeter b;

  public p(BandwidthMeter bandwidthMeter, int id) {
    this.a = id;
    this.b = bandwidthMeter;
  }

  @Override // Supplier
  public final Object get() {
    switch (this.a) {
      case 0:
        return ExoPlayer.Builder.q(this.b);
      default:
        return ExoPlayer.Builder.s(this.b);
    }
  }
}
