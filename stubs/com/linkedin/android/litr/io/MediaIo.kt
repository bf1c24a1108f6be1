/* Stand-in for LiTr (com.linkedin.android.litr), which no registry here serves: where a transformation reads and writes. */
package com.linkedin.android.litr.io

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.linkedin.android.litr.exception.MediaSourceException
import com.linkedin.android.litr.exception.MediaTargetException

/** A span of a source, in microseconds. */
class MediaRange(val start: Long, val end: Long)

interface MediaSource {
    fun getTrackCount(): Int
    fun getTrackFormat(track: Int): MediaFormat
    fun getOrientationHint(): Int
    fun release()
}

interface MediaTarget

/** The media file at [inputUri], read through the platform's extractor; [range] is the span transformed. */
class MediaExtractorMediaSource(context: Context, val inputUri: Uri, val range: MediaRange) : MediaSource {
    private val extractor = MediaExtractor()
    private val orientation: Int

    init {
        try {
            extractor.setDataSource(context, inputUri, null)
            orientation = MediaMetadataRetriever().run {
                try {
                    setDataSource(context, inputUri)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull() ?: 0
                } finally {
                    release()
                }
            }
        } catch (e: Exception) {
            throw MediaSourceException(e)
        }
    }

    override fun getTrackCount(): Int = extractor.trackCount

    override fun getTrackFormat(track: Int): MediaFormat = extractor.getTrackFormat(track)

    override fun getOrientationHint(): Int = orientation

    override fun release() = extractor.release()
}

/** The file at [outputUri] the transformation writes, with [trackCount] tracks in [outputFormat]. */
class MediaMuxerMediaTarget(
    context: Context,
    val outputUri: Uri,
    val trackCount: Int,
    val orientationHint: Int,
    val outputFormat: Int,
) : MediaTarget {
    init {
        if (outputUri.scheme != "file" && outputUri.scheme != "content") throw MediaTargetException(IllegalArgumentException(outputUri.toString()))
    }
}
