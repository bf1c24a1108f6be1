package com.google.android.exoplayer2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.functions.Action;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * One instance serves several callback interfaces. Only fromBundle and the no-argument
 * createExtractors read the id; every other method ignores it.
 */
public final class l_2 implements
    Bundleable.Creator,
    ListenerSet.Event,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    ExtractorsFactory,
    DebugViewProvider,
    MultiViewUpdateListener.Listener,
    LibraryVersionComponent.VersionExtractor<Context>,
    Action {
  // Selects which of the merged implementations the switching methods run.
  public final int a;

  public l_2(int id) {
    this.a = id;
  }

  /**
   * Returns the target SDK level as decimal text, such as "33", or an empty string when the
   * context has no application info.
   */
  @Override // LibraryVersionComponent.VersionExtractor
  public String extract(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    return applicationInfo != null
        ? String.valueOf(applicationInfo.targetSdkVersion)
        : "";
  }

  /**
   * The animator must produce Float values or the cast throws. The same value scales both axes, so
   * the sheet keeps its proportions.
   */
  @Override // MultiViewUpdateListener.Listener
  public void onAnimationUpdate(ValueAnimator anim, View sheet) {
    Float newValue = (Float)anim.getAnimatedValue();
    sheet.setScaleX(newValue.floatValue());
    sheet.setScaleY(newValue.floatValue());
  }

  @Override // Action
  public void run() {
    Logging.logd("Impression store write success");
  }

  @Override // ListenerSet.Event
  public void invoke(Object obj) {
    d0.z((Player.Listener) obj);
  }

  @Override // DebugViewProvider
  public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
    return com.google.android.exoplayer2.util.k_2.a(width, height);
  }

  @Override // Bundleable.Creator
  public Bundleable fromBundle(Bundle bundle) {
    // Ids 1, 10 to 14 and any other unlisted value all fall to the default branch.
    switch (this.a) {
      case 0:
        return ExoPlaybackException.a(bundle);
      case 2:
        return MediaItem.a(bundle);
      case 3:
        return MediaItem.LiveConfiguration.a(bundle);
      case 4:
        return MediaItem.g_2.a(bundle);
      case 5:
        return PercentageRating.b(bundle);
      case 6:
        return Player.d_2.a(bundle);
      case 7:
        return h2.b(bundle);
      case 8:
        return Timeline.a(bundle);
      case 9:
        return j2.a_2.a(bundle);
      case 15:
        return com.google.android.exoplayer2.source.o0.a(bundle);
      case 16:
        return com.google.android.exoplayer2.text.a_2.a(bundle);
      case 17:
        return DefaultTrackSelector.d_2.a(bundle);
      default:
        return com.google.android.exoplayer2.trackselection.i_2.a(bundle);
    }
  }

  @Override // DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
  public Constructor getConstructor() {
    return DefaultExtractorsFactory.b();
  }

  @Override // ExtractorsFactory
  public Extractor[] createExtractors(Uri uri, Map map) {
    return com.google.android.exoplayer2.extractor.j_2.a(this, uri, map);
  }

  @Override // ExtractorsFactory
  public Extractor[] createExtractors() {
    // Only ids 11 to 13 choose a specific extractor. Every other id, including the ones used for
    // bundles, falls through to the WAV result.
    switch (this.a) {
      case 11:
        return Mp3Extractor.a();
      case 12:
        return Mp4Extractor.b();
      case 13:
        return Ac4Extractor.a();
    }
    return WavExtractor.a();
  }
}
