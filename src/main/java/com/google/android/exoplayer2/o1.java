package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Replays one listener callback against a captured state. The id chooses the handler.
 */
public final class o1 implements ListenerSet.Event {
  public final int a;
  public final SimpleBasePlayer.State b;

  public o1(SimpleBasePlayer.State state, int id) {
    this.a = id;
    this.b = state;
  }

  @Override // ListenerSet.Event
  public void invoke(Object obj) {
    // Any id outside 0 to 5 reaches i. The argument must be a Player.Listener or the cast throws.
    switch (this.a) {
      case 0:
        SimpleBasePlayer.M(this.b, (Player.Listener) obj);
        break;
      case 1:
        SimpleBasePlayer.L(this.b, (Player.Listener) obj);
        break;
      case 2:
        SimpleBasePlayer.E(this.b, (Player.Listener) obj);
        break;
      case 3:
        SimpleBasePlayer.w(this.b, (Player.Listener) obj);
        break;
      case 4:
        SimpleBasePlayer.z(this.b, (Player.Listener) obj);
        break;
      case 5:
        SimpleBasePlayer.v(this.b, (Player.Listener) obj);
        break;
      default:
        SimpleBasePlayer.i(this.b, (Player.Listener) obj);
        break;
    }
  }
}
