package androidx.media3.exoplayer.analytics

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.camera.core.impl.o0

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
import com.google.android.exoplayer2.j2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.FlagSet

import java.io.File

import org.json.JSONArray

/**
 * Shared implementation of several callback interfaces; [type] selects the behaviour
 * of the entry points that have more than one.
 */
class v(val type: Int) : androidx.media3.common.util.l_2.a_2,
    com.facebook.internal.j_2.a_2,
    com.google.android.datatransport.runtime.scheduling.persistence.i_2.a_2,
    com.google.android.exoplayer2.g_2.a_2,
    com.google.android.exoplayer2.util.t.b_2,
    com.google.android.exoplayer2.drm.h_2.b_2,
    com.google.android.exoplayer2.extractor.k_2,
    MediaCodecUtil.f_2,
    Id3Decoder.a_2,
    com.google.android.exoplayer2.upstream.cache.e_2,
    com.google.android.material.internal.h_2.a_2 {

    constructor(event: b_2.a_2, error: Exception, type: Int) : this(type)

    override fun apply(o: Any): Any {
        // The cast throws ClassCastException if the argument is not a Throwable.
        val exc = o as Throwable
        val encoding = com.google.android.datatransport.runtime.scheduling.persistence.i_2.f
        // This always throws and never returns a value. The incoming throwable is kept as the
        // cause.
        throw SynchronizationException("Timed out while trying to acquire the lock.", exc)
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return com.google.android.exoplayer2.upstream.cache.d_2.a(dataSpec)
    }

    override fun c(valueAnimator: ValueAnimator, view: View) {
        // The animator must produce Float values, or this cast throws.
        val animatedValue = valueAnimator.animatedValue as Float
        view.alpha = animatedValue
    }

    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.f_2> {
        // Only types 12 to 15 choose a specific extractor set. Every other type falls back to
        // TsExtractor.a().
        return when (type) {
            12 -> AmrExtractor.a()
            13 -> MatroskaExtractor.a()
            14 -> FragmentedMp4Extractor.a()
            15 -> Ac3Extractor.a()
            else -> TsExtractor.a()
        }
    }

    // Collects the stored error reports that could be read and sends at most 1000 of them.
    override fun e(isReportSendImmediately: Boolean) {
        // When false, this does nothing and no files are read.
        if (isReportSendImmediately) {
            val instance = com.facebook.h_2.a
            if (com.facebook.w.b() && !com.facebook.internal.b0.w()) {
                val reportDir: File? = kotlin.jvm.internal.k_2.M()
                // A missing report directory gives an empty array. The upload call below still
                // runs, with an empty JSON array.
                val filesToSend: Array<File> =
                    if (reportDir == null) arrayOf()
                    else reportDir.listFiles(com.facebook.internal.instrument.e_2(1))

                val validReports: ArrayList<com.facebook.internal.instrument.errorreport.a_2> = ArrayList()

                for (file in filesToSend) {
                    val report = com.facebook.internal.instrument.errorreport.a_2(file)
                    // A report is kept only when both b and c are non-null, so reports that could
                    // not be read are skipped.
                    if (report.b != null && report.c != null) {
                        validReports.add(report)
                    }
                }

                // This sort must stay before the 1000-entry cap below, or the kept subset would
                // follow directory listing order.
                kotlin.collections.m.e0(validReports, o0(4))

                val errorReportsArray = JSONArray()

                // The cap is applied after sorting, so the comparator decides which reports are
                // kept. With 1500 valid reports, only the first 1000 in sorted order are sent and
                // the other 500 are dropped.
                for (i in 0 until Math.min(validReports.size, 1000)) {
                    errorReportsArray.put(validReports.get(i))
                }

                kotlin.jvm.internal.k_2.t0(
                    "error_reports",
                    errorReportsArray,
                    com.facebook.internal.instrument.anrreport.b_2(validReports, 1)
                )
            }
        }
    }

    override fun evaluate(unavailableDuration: Int, masterStreamIndex: Int, third: Int, headingDegrees: Int, fifth: Int): Boolean {
        return Id3Decoder.a(unavailableDuration, masterStreamIndex, third, headingDegrees, fifth)
    }

    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.g_2 {
        // Types not listed here, including the ones used by other entry points, fall through to
        // the video.l_2 parser.
        return when (type) {
            3 -> com.google.android.exoplayer2.k_2.a(bundle)
            4 -> HeartRating.b(bundle)
            5 -> MediaItem.d_2.a(bundle)
            6 -> MediaItem.RequestMetadata.a(bundle)
            7 -> Player.Commands.a(bundle)
            8 -> ThumbRating.b(bundle)
            9 -> j2.a(bundle)
            19 -> com.google.android.exoplayer2.source.ads.a_2.b_2.a(bundle)
            20 -> Cue.a(bundle)
            21 -> DefaultTrackSelector.Parameters.a(bundle)
            else -> com.google.android.exoplayer2.video.l_2.a(bundle)
        }
    }

    override fun getScore(o: Any): Int {
        val audioSink = o as com.google.android.exoplayer2.mediacodec.i_2
        return MediaCodecUtil.b(audioSink)
    }

    override fun invoke(o: Any, flags: FlagSet) {
        val analyticsCollector = o as com.google.android.exoplayer2.analytics.d_2
        com.google.android.exoplayer2.analytics.y.s0(analyticsCollector, flags)
    }

    override fun invoke(o: Any) {
        // Type 0 calls a0. Every other value calls j0.
        when (type) {
            0 -> (o as b_2).a0()
            else -> (o as b_2).j0()
        }
    }

    override fun release() {
        com.google.android.exoplayer2.drm.i_2.a()
    }

    override fun createExtractors(uri: Uri, map: Map<*, *>): Array<com.google.android.exoplayer2.extractor.f_2> {
        val current = type
        return com.google.android.exoplayer2.extractor.j_2.a(this, uri, map)
    }

}
