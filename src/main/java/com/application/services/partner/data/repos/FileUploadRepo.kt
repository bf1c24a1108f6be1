/*
 * Uploads a document in two steps. requestPreSignedUrl gets an address for the file, and
 * uploadToPreSignedUrl then PUTs the body to that address, so the second call needs the first's
 * result.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import okhttp3.RequestBody

class FileUploadRepo(private val api: FileUploadAPI) : BaseRepo() {

    suspend fun requestPreSignedUrl(fileName: String, mediaType: String): Result<DocUploadPreSignedUrlResponse> =
        safeApiCall { api.requestPreSignedUrl(fileName, mediaType) }

    /**
     * Success carries Unit. A refused PUT fails with the server's message where it sent one.
     */
    suspend fun uploadToPreSignedUrl(url: String, body: RequestBody): Result<Unit> =
        safeApiCall { api.uploadToPreSignedUrl(url, body) }
}
