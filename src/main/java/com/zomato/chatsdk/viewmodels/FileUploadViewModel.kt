package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ChatFileData
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadStatus

/**
 * Uploads the files attached to chat messages one at a time, in the order the messages were added: [uploader] sends
 * one file and reports its progress and end back as (message id, file) pairs, which the chat's observer folds into
 * the message before the next file starts.
 */
class FileUploadViewModel(
    val interaction: Interaction,
    private val uploader: (messageId: String, file: ChatFileData) -> Unit,
) : ViewModel() {

    /** Told when a message's files changed, so the chat redraws. */
    interface Interaction {
        fun onDataUpdated()
    }

    /** A message being sent and the files it carries. */
    class UploadMessage(val id: String, val files: List<ChatFileData>?)

    /** The messages with files to send, by id, in the order they were added. */
    val messages = LinkedHashMap<String, UploadMessage>()

    /** The message whose files last changed. */
    val updatedMessage = MutableLiveData<UploadMessage>()

    fun getMessage(messageId: String): UploadMessage? = messages[messageId]

    /** Publishes [messageId]'s message again after one of its files changed. */
    fun refreshMessage(messageId: String) {
        messages[messageId]?.let { updatedMessage.postValue(it) }
    }

    /** Starts the first file still waiting, unless one is uploading already. */
    fun uploadNext() {
        val all = messages.values.flatMap { message -> message.files.orEmpty().map { message.id to it } }
        if (all.any { it.second.uploadStatus == FileUploadStatus.UPLOADING }) return
        val (messageId, file) = all.firstOrNull {
            it.second.uploadStatus == null || it.second.uploadStatus == FileUploadStatus.QUEUED
        } ?: return
        file.uploadStatus = FileUploadStatus.UPLOADING
        uploader(messageId, file)
    }
}
