package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

/**
 * Each get call hands the captured bandwidth meter on: the player builder's supplier of a set
 * bandwidth meter (its constructor's for id 0, setBandwidthMeter's for every other id; both return it).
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
        return this.b;
      default:
        return this.b;
    }
  }
}
