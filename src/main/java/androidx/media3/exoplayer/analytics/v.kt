@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package androidx.media3.exoplayer.analytics

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.extractor.amr.AmrExtractor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.FlagSet


/**
 * Shared implementation of several callback interfaces; [type] selects the behaviour
 * of the entry points that have more than one.
 */
class v(val type: Int) : androidx.media3.common.util.ListenerSet.Event<Any>,
    com.facebook.internal.FeatureManager.Callback,
    com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function<Any, Any>,
    com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any>,
    com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference,
    com.google.android.exoplayer2.extractor.ExtractorsFactory,
    MediaCodecUtil.ScoreProvider<Any>,
    Id3Decoder.FramePredicate,
    com.google.android.exoplayer2.upstream.cache.CacheKeyFactory,
    com.google.android.material.internal.MultiViewUpdateListener.Listener {

    // The analytics collector's error events carry the event time and the error they report.
    private var event: AnalyticsListener.EventTime? = null
    private var error: Exception? = null

    constructor(event: AnalyticsListener.EventTime, error: Exception, type: Int) : this(type) {
        this.event = event
        this.error = error
    }

    override fun apply(o: Any): Any {
        // The cast throws ClassCastException if the argument is not a Throwable.
        val exc = o as Throwable
        // This always throws and never returns a value. The incoming throwable is kept as the
        // cause.
        throw SynchronizationException("Timed out while trying to acquire the lock.", exc)
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return com.google.android.exoplayer2.upstream.cache.CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator, view: View) {
        // The animator must produce Float values, or this cast throws.
        val animatedValue = valueAnimator.animatedValue as Float
        view.alpha = animatedValue
    }

    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> {
        // Only types 12 to 15 choose a specific extractor set. Every other type falls back to
        // TsExtractor's factory.
        return when (type) {
            12 -> AmrExtractor.FACTORY.createExtractors()
            13 -> MatroskaExtractor.FACTORY.createExtractors()
            14 -> FragmentedMp4Extractor.FACTORY.createExtractors()
            15 -> Ac3Extractor.FACTORY.createExtractors()
            else -> TsExtractor.FACTORY.createExtractors()
        }
    }

    // Collects the stored error reports that could be read and sends at most 1000 of them
    // (ErrorReportHandler's, newest first, only while automatic app event logging is on).
    override fun onCompleted(isReportSendImmediately: Boolean) {
        // When false, this does nothing and no files are read.
        if (isReportSendImmediately) {
            com.facebook.internal.instrument.errorreport.ErrorReportHandler.enable()
        }
    }

    override fun evaluate(unavailableDuration: Int, masterStreamIndex: Int, third: Int, headingDegrees: Int, fifth: Int): Boolean {
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(unavailableDuration, masterStreamIndex, third, headingDegrees, fifth)
    }

    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        // Types not listed here, including the ones used by other entry points, fall through to
        // the video size parser.
        return when (type) {
            3 -> DeviceInfo.CREATOR.fromBundle(bundle)
            4 -> HeartRating.CREATOR.fromBundle(bundle)
            5 -> MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle)
            6 -> MediaItem.RequestMetadata.CREATOR.fromBundle(bundle)
            7 -> Player.Commands.CREATOR.fromBundle(bundle)
            8 -> ThumbRating.CREATOR.fromBundle(bundle)
            9 -> Tracks.CREATOR.fromBundle(bundle)
            19 -> com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
            20 -> Cue.CREATOR.fromBundle(bundle)
            21 -> DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle)
            else -> com.google.android.exoplayer2.video.VideoSize.CREATOR.fromBundle(bundle)
        }
    }

    override fun getScore(o: Any): Int {
        val audioSink = o as com.google.android.exoplayer2.mediacodec.MediaCodecInfo
        // Google's software decoders rank first; every other decoder scores 0.
        return if (audioSink.name.startsWith("OMX.google")) 1 else 0
    }

    override fun invoke(o: Any, flags: FlagSet) {
        // The analytics collector's own iteration-finished event, which does nothing.
        val analyticsCollector = o as com.google.android.exoplayer2.analytics.AnalyticsListener
    }

    override fun invoke(o: Any) {
        // Type 0 reports a video codec error. Every other value reports a DRM session manager error.
        when (type) {
            0 -> (o as AnalyticsListener).onVideoCodecError(event!!, error!!)
            else -> (o as AnalyticsListener).onDrmSessionManagerError(event!!, error!!)
        }
    }

    override fun release() {
        com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference.EMPTY.release()
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.Extractor> {
        val current = type
        return createExtractors()
    }

}
