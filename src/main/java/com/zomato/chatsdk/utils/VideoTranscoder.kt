/*
 * Re-encodes a local video into an H.264 (AVC) file, scaling it down when it is wider than
 * ChatConstants.maxVideoWidth. transcode builds one target MediaFormat, wraps the input in a
 * MediaExtractor source and a MediaMuxer target, and hands one TrackTransform per track with a
 * known MIME type to a new MediaTransformer. Results arrive through a TransformationListener that
 * forwards them to the caller's TranscodeCallback and then releases the transformer. On completion
 * it also rewrites the passed MediaMetaData in place to point at the output file, and setup
 * failures of the source or target take the same onError path instead of being thrown.
 */
package com.zomato.chatsdk.utils

import android.media.MediaFormat
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.core.net.toFile
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TrackTransform
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import com.linkedin.android.litr.codec.MediaCodecDecoder
import com.linkedin.android.litr.codec.MediaCodecEncoder
import com.linkedin.android.litr.exception.MediaSourceException
import com.linkedin.android.litr.exception.MediaTargetException
import com.linkedin.android.litr.exception.MediaTransformationException
import com.linkedin.android.litr.io.MediaExtractorMediaSource
import com.linkedin.android.litr.io.MediaMuxerMediaTarget
import com.linkedin.android.litr.io.MediaRange
import com.linkedin.android.litr.render.AudioRenderer
import com.linkedin.android.litr.render.GlVideoRenderer
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatFileUtils.isChatFileUrl
import java.io.File

object VideoTranscoder {

    /**
     * Caller-side events: onStarted hands over the live MediaTransformer, and onSuccess receives
     * the same MediaMetaData object that was passed in, already rewritten to describe the output
     * file.
     */
    interface TranscodeCallback {
        fun onStarted(transcoder: MediaTransformer)
        fun onSuccess(updatedMediaMetaData: MediaMetaData?)
        fun onCancel()
        fun onError(e: Throwable)
    }

    /**
     * Setup failures call callback.onError before this method returns; otherwise the method
     * returns once the transform is queued, and results come later through callback. requestId
     * names the transform and is echoed to the listener.
     */
    @JvmStatic
    fun transcode(
        mediaMetaData: MediaMetaData,
        outputFile: File,
        requestId: String,
        callback: TranscodeCallback
    ) {

        val context = ChatSdkInitializer.requireApplication()
        val transcoder = MediaTransformer(context)
        // localFilePath is read as a URI string, the same form that onCompleted later writes back
        // through outputFile.toURI().
        val inputUri: Uri = Uri.parse(mediaMetaData.localFilePath)
        val outputPath = outputFile.path

        val width = mediaMetaData.width
        val height = mediaMetaData.height

        val targetFormat = MediaFormat()
        // Videos wider than the maximum width are scaled down, keeping the aspect ratio
        val videoSize = if (width != null && height != null) {
            val sourceHeight = height.toInt()
            val sourceWidth = width.toInt()
            val maxWidth = ChatConstants.maxVideoWidth
            if (sourceWidth > maxWidth) {
                // Height is scaled by maxWidth / sourceWidth and truncated; with a maximum of 720,
                // a 1920x1080 source gives 720 / 1920.0 * 1080 = 405.
                Pair(maxWidth, (maxWidth / (sourceWidth * 1.0) * sourceHeight).toInt())
            } else {
                Pair(sourceWidth, sourceHeight)
            }
        } else {
            null
        }
        // When either dimension is unknown, a portrait frame maxWidth wide and 1.5 times as tall
        // is assumed, e.g. 720x1080 for a maximum of 720.
        val (videoWidth, videoHeight) = videoSize
            ?: Pair(ChatConstants.maxVideoWidth, ChatConstants.maxVideoWidth * 3 / 2)
        var newWidth = videoWidth
        var newHeight = videoHeight

        targetFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)

        // Each odd dimension is rounded up by one, so 405 becomes 406; only newWidth and newHeight
        // carry this, and the bit rate below still uses the unrounded values.
        if (newWidth % 2 != 0) {
            newWidth += 1
        }
        if (newHeight % 2 != 0) {
            newHeight += 1
        }

        targetFormat.setInteger(MediaFormat.KEY_WIDTH, newWidth)
        targetFormat.setInteger(MediaFormat.KEY_HEIGHT, newHeight)
        // Bit rate is width × height × 30 fps × 0.25 bits per pixel, so 720x405 gives 2,187,000.
        targetFormat.setInteger(
            MediaFormat.KEY_BIT_RATE,
            (videoHeight * videoWidth * 30 * .25f).toInt()
        )
        // A key frame every 5 seconds at the 30 fps target.
        targetFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
        targetFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30)

        // Every override except the empty one forwards to callback and then releases the
        // transcoder. After that, this transcoder instance is not reused.
        val listener = object : TransformationListener {
            // The caller gets the same instance that this listener later releases.
            override fun onStarted(id: String) {
                callback.onStarted(transcoder)
            }

            override fun onCancelled(id: String, trackTransformationInfos: List<TrackTransformationInfo>?) {
                callback.onCancel()
                transcoder.release()
            }

            override fun onError(id: String, cause: Throwable?, trackTransformationInfos: List<TrackTransformationInfo>?) {
                // A null cause is replaced by a new MediaTransformationException, so
                // callback.onError always receives a non-null Throwable.
                callback.onError(cause ?: MediaTransformationException(null))
                transcoder.release()
            }

            override fun onCompleted(id: String, trackTransformationInfos: List<TrackTransformationInfo>?) {
                val inputMediaMetaDataLocalFilePath = mediaMetaData.localFilePath

                // The input file is deleted only when isChatFileUrl accepts its path; any other
                // input path is left in place.
                inputMediaMetaDataLocalFilePath?.let { inputMediaMetaDataFilePath ->
                    if (inputMediaMetaDataFilePath.isChatFileUrl()) {
                        val file = Uri.parse(inputMediaMetaDataFilePath).toFile()
                        file.delete()
                    }
                }

                // The caller's MediaMetaData is mutated, not copied: both paths become the
                // output's file URI, the dimensions take the even-rounded target values (406, not
                // 405, in the example above) and fileSize is the output file's length after
                // muxing.
                mediaMetaData.localFilePath = outputFile.toURI().toString()
                mediaMetaData.filePath = mediaMetaData.localFilePath
                mediaMetaData.width = targetFormat.getInteger(MediaFormat.KEY_WIDTH)
                mediaMetaData.height = targetFormat.getInteger(MediaFormat.KEY_HEIGHT)
                mediaMetaData.fileSize = outputFile.length()

                callback.onSuccess(mediaMetaData)
                transcoder.release()
            }

            override fun onProgress(id: String, progress: Float) {
            }

        }

        val outputUri = Uri.fromFile(File(outputPath))
        val granularity = MediaTransformer.GRANULARITY_DEFAULT
        // The range starts at 0 and ends at Long.MAX_VALUE, so the source is read with no upper
        // cut-off.
        val mediaRange = MediaRange(0L, Long.MAX_VALUE)
        // Only MediaSourceException and MediaTargetException are caught. They go through
        // listener.onError, so the caller sees onError and the transcoder is released. Any other exception
        // propagates out of transcode.
        val transformationException: MediaTransformationException = try {
            val mediaSource = MediaExtractorMediaSource(context, inputUri, mediaRange)
            // VP8/VP9 targets use a different output format and Opus audio
            val outputFormat = if (targetFormat.containsKey("mime") &&
                (TextUtils.equals(targetFormat.getString("mime"), "video/x-vnd.on2.vp9") ||
                    TextUtils.equals(targetFormat.getString("mime"), "video/x-vnd.on2.vp8"))
            ) {
                1
            } else {
                0
            }
            // If the muxer target cannot be created, the source that is already open is released
            // before rethrowing, and the outer catch then routes the exception to
            // listener.onError.
            val mediaTarget = try {
                MediaMuxerMediaTarget(
                    context,
                    outputUri,
                    mediaSource.getTrackCount(),
                    mediaSource.getOrientationHint(),
                    outputFormat
                )
            } catch (e: MediaTargetException) {
                mediaSource.release()
                throw e
            }
            // Tracks without a MIME key are logged and left out, so trackTransforms may hold fewer
            // entries than trackCount; each kept track writes to the same index in the target.
            val trackCount = mediaSource.getTrackCount()
            val trackTransforms = ArrayList<TrackTransform>(trackCount)
            for (track in 0 until trackCount) {
                val trackFormat = mediaSource.getTrackFormat(track)
                val mimeType = if (trackFormat.containsKey("mime")) trackFormat.getString("mime") else null
                if (mimeType == null) {
                    Log.e("b", "Mime type is null for track $track")
                } else {
                    val decoder = MediaCodecDecoder()
                    val encoder = MediaCodecEncoder()
                    val trackTransformBuilder = TrackTransform.Builder(mediaSource, track, mediaTarget)
                    trackTransformBuilder.setTargetTrack(track)
                    // Video tracks go through a GL renderer to the shared targetFormat, which
                    // carries the output size, bit rate and frame settings.
                    if (mimeType.startsWith("video")) {
                        trackTransformBuilder.setDecoder(decoder)
                        trackTransformBuilder.setRenderer(GlVideoRenderer(null))
                        trackTransformBuilder.setEncoder(encoder)
                        trackTransformBuilder.setTargetFormat(targetFormat)
                    } else if (mimeType.startsWith("audio")) {
                        // Audio is re-encoded with the source's sample rate and channel count, and
                        // its MIME type stays the source's unless outputFormat is non-zero.
                        trackTransformBuilder.setDecoder(decoder)
                        trackTransformBuilder.setEncoder(encoder)
                        trackTransformBuilder.setRenderer(AudioRenderer(encoder, null))
                        trackTransformBuilder.setTargetFormat(
                            MediaFormat.createAudioFormat(
                                if (outputFormat != 0) "audio/opus" else trackFormat.getString(MediaFormat.KEY_MIME),
                                trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                                trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                            )
                        )
                    }
                    // A track that is neither video nor audio is still built and added, with only
                    // its source, track index and target set.
                    trackTransforms.add(trackTransformBuilder.build())
                }
            }
            // The return skips the error call below, so that call runs only when one of the two
            // caught exceptions produced transformationException.
            transcoder.transform(requestId, trackTransforms, listener, granularity)
            return
        } catch (e: MediaSourceException) {
            e
        } catch (e: MediaTargetException) {
            e
        }
        listener.onError(requestId, transformationException, null)

    }

}
