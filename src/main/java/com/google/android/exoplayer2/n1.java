package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Captures one state snapshot and replays one listener callback against it. The id chooses which
 * SimpleBasePlayer handler runs.
 */
public final class n1 implements ListenerSet.Event {
  public final int a;
  public final SimpleBasePlayer.State b;

  public n1(SimpleBasePlayer.State state, int id) {
    this.a = id;
    this.b = state;
  }

  @Override // ListenerSet.Event
  public void invoke(Object obj) {
    // Cases are out of numeric order, but only the value matters. Ids outside 0 to 6 reach B, and
    // a non-listener argument throws ClassCastException.
    switch (this.a) {
      case 0:
        SimpleBasePlayer.u(this.b, (Player.Listener) obj);
        break;
      case 1:
        SimpleBasePlayer.s(this.b, (Player.Listener) obj);
        break;
      case 2:
        SimpleBasePlayer.r(this.b, (Player.Listener) obj);
        break;
      case 6:
        SimpleBasePlayer.Y(this.b, (Player.Listener) obj);
        break;
      case 3:
        SimpleBasePlayer.i0(this.b, (Player.Listener) obj);
        break;
      case 5:
        SimpleBasePlayer.H(this.b, (Player.Listener) obj);
        break;
      case 4:
        SimpleBasePlayer.c0(this.b, (Player.Listener) obj);
        break;
      default:
        SimpleBasePlayer.B(this.b, (Player.Listener) obj);
        break;
    }
  }
}
