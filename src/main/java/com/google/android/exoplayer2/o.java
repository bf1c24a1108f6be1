package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.common.base.Supplier;

/**
 * Each get call hands the captured track selector on: the player builder's supplier of a set track
 * selector (its constructor's for id 0, setTrackSelector's for every other id; both return it).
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
        return this.b;
      default:
        return this.b;
    }
  }
}
