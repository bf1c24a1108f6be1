/*
 * Lets one class stand in for several single-method callbacks from ExoPlayer, Firebase and RxJava,
 * so an instance can be handed to whichever of them is expected. The int passed to the constructor
 * changes behaviour only in fromBundle and in the no-argument createExtractors; every other method
 * ignores it. fromBundle routes a Bundle to the matching type's CREATOR, and createExtractors
 * picks a single-format extractor factory. The remaining methods each do one fixed job, such as
 * reporting an app's target SDK, raising a release timeout on a listener, or locating an extractor
 * constructor by reflection.
 */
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
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.functions.Action;

import java.lang.reflect.Constructor;
import java.util.Map;

public final class l_2 implements
    Bundleable.Creator,
    ListenerSet.Event,
    ExtractorsFactory,
    DebugViewProvider,
    LibraryVersionComponent.VersionExtractor<Context>,
    Action {
  // Selects which of the merged implementations the switching methods run.
  public final int a;

  public l_2(int id) {
    this.a = id;
  }

  @Override // LibraryVersionComponent.VersionExtractor
  public String extract(Context context) {
    // A null ApplicationInfo yields an empty string; otherwise the target SDK level is written in
    // decimal, so 33 becomes "33".
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    return applicationInfo != null
        ? String.valueOf(applicationInfo.targetSdkVersion)
        : "";
  }

  /**
   * The animator must produce Float values or the cast throws. The same value scales both axes, so
   * the sheet keeps its proportions.
   */
  // MultiViewUpdateListener.Listener (package-private in material: not implementable here)
  public void onAnimationUpdate(ValueAnimator anim, View sheet) {
    Float newValue = (Float)anim.getAnimatedValue();
    sheet.setScaleX(newValue.floatValue());
    sheet.setScaleY(newValue.floatValue());
  }

  @Override // Action
  public void run() {
    Logging.logd("Impression store write success");
  }

  /**
   * Ignores the id: each call builds a fresh unexpected-type ExoPlaybackException that wraps a
   * release timeout, tags it ERROR_CODE_TIMEOUT, and passes it to the listener's onPlayerError.
   */
  @Override // ListenerSet.Event
  public void invoke(Object obj) {
    ((Player.Listener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(
        new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), PlaybackException.ERROR_CODE_TIMEOUT));
  }

  @Override // DebugViewProvider
  public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
    // Returns null whatever size is requested, so no debug preview surface is supplied.
    return null;
  }

  @Override // Bundleable.Creator
  public Bundleable fromBundle(Bundle bundle) {
    // Ids not listed here, such as 1 or 10 to 14, fall to the default and decode a
    // TrackSelectionOverride; for example, id 9 yields a Tracks.Group, while id 11 yields a
    // TrackSelectionOverride.
    switch (this.a) {
      case 0:
        return ExoPlaybackException.CREATOR.fromBundle(bundle);
      case 2:
        return MediaItem.CREATOR.fromBundle(bundle);
      case 3:
        return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
      case 4:
        return MediaItem.SubtitleConfiguration.CREATOR.fromBundle(bundle);
      case 5:
        return PercentageRating.CREATOR.fromBundle(bundle);
      case 6:
        return Player.PositionInfo.CREATOR.fromBundle(bundle);
      case 7:
        return StarRating.CREATOR.fromBundle(bundle);
      case 8:
        return Timeline.CREATOR.fromBundle(bundle);
      case 9:
        return Tracks.Group.CREATOR.fromBundle(bundle);
      case 15:
        return com.google.android.exoplayer2.source.TrackGroup.CREATOR.fromBundle(bundle);
      case 16:
        return com.google.android.exoplayer2.text.CueGroup.CREATOR.fromBundle(bundle);
      case 17:
        return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
      default:
        return TrackSelectionOverride.CREATOR.fromBundle(bundle);
    }
  }

  // DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier (private in exoplayer: not implementable here);
  // the factory's MIDI extension constructor, as its private getMidiExtractorConstructor finds it.
  public Constructor getConstructor() throws ReflectiveOperationException {
    // Loads the class by name at call time, and each step can fail on its own: a missing class
    // raises ClassNotFoundException, a class that is not an Extractor raises ClassCastException
    // from asSubclass, and a missing public no-argument constructor raises NoSuchMethodException.
    return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
  }

  @Override // ExtractorsFactory
  public Extractor[] createExtractors(Uri uri, Map map) {
    // The interface default ignores the URI and headers and calls the no-argument form, so the id
    // still decides the format.
    return ExtractorsFactory.super.createExtractors(uri, map);
  }

  @Override // ExtractorsFactory
  public Extractor[] createExtractors() {
    // Ids 11 to 13 pick MP3, MP4 and AC-4; any other id, including 0, falls through to the WAV
    // factory.
    switch (this.a) {
      case 11:
        return Mp3Extractor.FACTORY.createExtractors();
      case 12:
        return Mp4Extractor.FACTORY.createExtractors();
      case 13:
        return Ac4Extractor.FACTORY.createExtractors();
    }
    return WavExtractor.FACTORY.createExtractors();
  }
}
