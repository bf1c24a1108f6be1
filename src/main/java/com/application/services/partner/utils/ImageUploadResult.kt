package com.application.services.partner.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** How a picture's upload ended: the addresses the server gave it, or why it failed. */
sealed class ImageUploadResult {
    class Success(val uploadResponse: ImageUploadResponse) : ImageUploadResult()
    class Failure(val message: String?) : ImageUploadResult()
}

/** The addresses an uploaded picture can be read at. */
class ImageUploadResponse(
    @Expose @SerializedName("final_urls") val finalUrls: List<String> = emptyList(),
)

/** Uploads a picture (the part "file"). */
interface ImageUploadAPI {
    @Multipart
    @POST("merchant-app/upload/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): ImageUploadResponse
}
