package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

/**
 * Each get call hands the captured media source factory on: the player builder's suppliers of a set
 * factory (ids 0 and 1 its constructors', every other id setMediaSourceFactory's; all return it).
 */
public final class q implements Supplier {
  public final int a;
  public final com.google.android.exoplayer2.source.MediaSource.Factory b;

  public q(com.google.android.exoplayer2.source.MediaSource.Factory factory, int id) {
    this.a = id;
    this.b = factory;
  }

  @Override // Supplier
  public final Object get() {
    switch (this.a) {
      case 0:
        return this.b;
      case 1:
        return this.b;
      default:
        return this.b;
    }
  }
}
