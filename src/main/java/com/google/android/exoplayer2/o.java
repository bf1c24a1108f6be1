package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.common.base.Supplier;

/**
 * Each get call hands the captured track selector on. Id 0 routes to h and every other id routes
 * to p.
 */
public final class o implements Supplier {
  public final int a;
  public final TrackSelector b;

  public o(TrackSelector trackSelector, int id) {
    this.a = id;
    this.b = trackSelector;
  }

  @Override // Supplier
  public final Object get() {
    switch (this.a) {
      case 0:
        return ExoPlayer.Builder.h(this.b);
      default:
        return ExoPlayer.Builder.p(this.b);
    }
  }
}
