/*
 * Stand-in for LiTr (com.linkedin.android.litr), which no registry here serves: its public API as the chat's video
 * compression calls it. A transformation copies the source file to the target unchanged (no re-encoding) and reports
 * start, completion, cancel or error to its listener on the main thread.
 */
package com.linkedin.android.litr

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.linkedin.android.litr.io.MediaExtractorMediaSource
import com.linkedin.android.litr.io.MediaMuxerMediaTarget
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class MediaTransformer(context: Context) {
    private val context: Context = context.applicationContext
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private val futureMap = HashMap<String, Future<*>>()
    private val handler = Handler(Looper.getMainLooper())

    /** Runs the transformation [requestId] of [trackTransforms] on the transformer's thread. */
    fun transform(
        requestId: String,
        trackTransforms: List<TrackTransform>,
        listener: TransformationListener,
        granularity: Int,
    ) {
        require(!futureMap.containsKey(requestId)) { "Request with id $requestId already exists" }
        val first = trackTransforms.firstOrNull()
        val source = first?.mediaSource as? MediaExtractorMediaSource
        val target = first?.mediaTarget as? MediaMuxerMediaTarget
        futureMap[requestId] = executorService.submit(Runnable {
            handler.post { listener.onStarted(requestId) }
            try {
                if (source == null || target == null) throw IllegalStateException("Nothing to transform")
                context.contentResolver.openInputStream(source.inputUri).use { input ->
                    context.contentResolver.openOutputStream(target.outputUri).use { output ->
                        if (input == null || output == null) throw IllegalStateException("Source or target not open")
                        input.copyTo(output)
                    }
                }
                if (Thread.currentThread().isInterrupted) {
                    handler.post { listener.onCancelled(requestId, null) }
                } else {
                    handler.post {
                        listener.onProgress(requestId, 1f)
                        listener.onCompleted(requestId, null)
                    }
                }
            } catch (e: Exception) {
                handler.post { listener.onError(requestId, e, null) }
            }
        })
    }

    /** Cancels the transformation [requestId] unless it is already done or cancelled. */
    fun cancel(requestId: String) {
        val future = futureMap[requestId]
        if (future != null && !future.isCancelled && !future.isDone) {
            future.cancel(true)
        }
    }

    /** Stops the transformer's thread; it takes no more work. */
    fun release() {
        executorService.shutdownNow()
    }

    companion object {
        const val GRANULARITY_NONE = 0
        const val GRANULARITY_DEFAULT = 100
    }
}

/** What a transformation reports, on the main thread. */
interface TransformationListener {
    fun onStarted(id: String)
    fun onProgress(id: String, progress: Float)
    fun onCompleted(id: String, trackTransformationInfos: List<com.linkedin.android.litr.analytics.TrackTransformationInfo>?)
    fun onCancelled(id: String, trackTransformationInfos: List<com.linkedin.android.litr.analytics.TrackTransformationInfo>?)
    fun onError(id: String, cause: Throwable?, trackTransformationInfos: List<com.linkedin.android.litr.analytics.TrackTransformationInfo>?)
}
