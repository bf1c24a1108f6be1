package com.zomato.chatsdk.repositories

import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.MediaKeyValue
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

/** One uploaded file: the key it was sent under and the id the server stored it as. */
data class MediaChunk(
    @SerializedName("key") val key: String?,
    @SerializedName("media_id") val mediaId: String?,
)

/** Uploads a message's files to user/media/upload, each one under its key. */
class ChatMediaUploader(private val apiService: ChatCoreApiService) {

    /**
     * Uploads every file of [requests] at once, as children of [parent] in [scope]; the answer holds the files
     * that went up, so a shorter list means some failed.
     */
    suspend fun upload(parent: Job, scope: CoroutineScope, requests: List<MediaKeyValue>): List<MediaChunk> =
        requests.map { request ->
            scope.async(parent) { uploadOne(request) }
        }.awaitAll().filterNotNull()

    private suspend fun uploadOne(request: MediaKeyValue): MediaChunk? {
        val file = File(request.value ?: return null)
        if (!file.exists()) return null
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        val response = try {
            apiService.uploadMedia(ApiUrlBuilder.buildUrl("user/media/upload"), request.key, part)
        } catch (e: IOException) {
            return null
        }
        return if (response.isSuccessful) response.body() else null
    }
}
