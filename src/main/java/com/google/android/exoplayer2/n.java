/*
 * Holds three static methods that take an audio offload listener and a flag; each returns at once
 * without using either argument.
 */
package com.google.android.exoplayer2;

public final class n {
  public static void a(ExoPlayer.AudioOffloadListener wrappedListener, boolean flags) {
  }

  public static void b(ExoPlayer.AudioOffloadListener wrappedListener, boolean flags) {
  }

  public static void c(ExoPlayer.AudioOffloadListener wrappedListener, boolean flags) {
  }
}
