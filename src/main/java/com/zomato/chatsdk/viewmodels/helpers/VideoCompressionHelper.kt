package com.zomato.chatsdk.viewmodels.helpers

import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.VideoTranscoder
import com.zomato.chatsdk.viewmodels.ViewModelActionCallback
import java.io.File
import java.util.ArrayDeque

/** A video to compress before it is sent: its file ([source], a local path or uri), metadata and message. */
data class VideoCompressionTask(
    val source: String,
    val mediaMeta: MediaMetaData,
    val messageId: String,
)

/**
 * Compresses the videos the user sends, one at a time in the order they were queued; each compressed video's
 * metadata goes back to [callback] (which sends it), a failed one marks its message failed.
 */
class VideoCompressionHelper(private val callback: ViewModelActionCallback) {
    val pendingTasks: ArrayDeque<VideoCompressionTask> = ArrayDeque()

    var isCompressing: Boolean = false
        private set

    /** Compresses the next queued video, if any. */
    fun startCompression() {
        val task = pendingTasks.poll()
        if (task == null) {
            isCompressing = false
            return
        }
        isCompressing = true
        if (task.mediaMeta.localFilePath == null) task.mediaMeta.localFilePath = task.source
        val output = File(ChatSdkInitializer.requireApplication().cacheDir, "chat_videos/${task.messageId}.mp4")
        output.parentFile?.mkdirs()
        VideoTranscoder.transcode(task.mediaMeta, output, task.messageId, object : VideoTranscoder.TranscodeCallback {
            override fun onStarted(transcoder: MediaTransformer) {
                callback.setTranscoder(transcoder)
            }

            override fun onSuccess(updatedMediaMetaData: MediaMetaData?) {
                callback.setTranscoder(null)
                val meta = updatedMediaMetaData ?: task.mediaMeta
                meta.isCompressed = true
                callback.updateMessageMedia(task.messageId, meta, task.source)
                startCompression()
            }

            override fun onCancel() {
                callback.setTranscoder(null)
                callback.markMessageFailed(task.messageId)
                startCompression()
            }

            override fun onError(e: Throwable) {
                callback.setTranscoder(null)
                callback.markMessageFailed(task.messageId)
                startCompression()
            }
        })
    }
}
