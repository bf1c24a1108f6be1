package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

/**
 * Each get call hands the captured factory on. Id 0 routes to d, id 1 to g, and every other id to
 * k.
 */
public final class q implements Supplier {
  public final int a;
  public final com.google.android.exoplayer2.source.v.a_2 b;

  public q(com.google.android.exoplayer2.source.v.a_2 factory, int id) {
    this.a = id;
    this.b = factory;
  }

  @Override // Supplier
  public final Object get() {
    switch (this.a) {
      case 0:
        return ExoPlayer.Builder.d(this.b);
      case 1:
        return ExoPlayer.Builder.g(this.b);
      default:
        return ExoPlayer.Builder.k(this.b);
    }
  }
}
