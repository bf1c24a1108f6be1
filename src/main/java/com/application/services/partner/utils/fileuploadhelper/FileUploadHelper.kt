/*
 * Uploads a local file in two steps: it gets a pre-signed URL from the repository, then sends the
 * file's bytes to that URL. The URL request runs through retryBlock, so it can run up to three
 * times on the IO dispatcher. The upload runs inside retryBlock's completion, so it is tried only
 * once. The caller's completion gets the URL response on success, or a failure otherwise.
 */
package com.application.services.partner.utils.fileuploadhelper

import com.application.services.partner.R
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.utils.ExternalLinkUtils
import com.application.services.uikit.utils.ResourceUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

class FileUploadHelper(private val repository: FileUploadRepo) {
    private suspend fun uploadFile(
        file: File,
        url: String,
    ): Result<Unit> {
        // The body is always sent as raw octet-stream, whatever mediaType the caller passed;
        // mediaType only goes into the URL request.
        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())
        return repository.uploadToPreSignedUrl(url, requestBody)
    }

    suspend fun uploadDocument(
        mediaType: String,
        file: File,
        completion: suspend (Result<DocUploadPreSignedUrlResponse>) -> Unit,
    ) {
        // Zero seconds converts to 0 ms, so failed URL requests are retried back to back.
        val delayBetweenAttempts = TimeUnit.SECONDS.toMillis(0)
        val maxAttempts = 3

        retryBlock(
            times = maxAttempts,
            delayMillis = delayBetweenAttempts,
            block = {
                repository.requestPreSignedUrl(
                    ExternalLinkUtils.normalizePath(file.path, true),
                    mediaType,
                )
            },
            completion = { result ->
                if (result.isFailure) {
                    val exception =
                        result.exceptionOrNull()
                            ?: Error(ResourceUtils.mContext.getString(R.string.something_went_wrong))
                    completion(Result.failure(exception))
                    // This leaves only the completion lambda, so the upload is skipped.
                    return@retryBlock
                }
                val preSignedUrl = result.getOrNull()?.preSignedUrl
                if (preSignedUrl.isNullOrBlank()) {
                    // A successful response whose URL is null, empty or blank is still reported to
                    // the caller as a failure.
                    val exception = Error(ResourceUtils.mContext.getString(R.string.something_went_wrong))
                    completion(Result.failure(exception))
                    return@retryBlock
                }
                uploadFile(file, preSignedUrl)
                    .onSuccess { completion(result) }
                    .onFailure { completion(Result.failure(it)) }
            },
        )
    }

    companion object
}
