package com.application.services.partner.data.repos

import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/** Documents the app uploads: a pre-signed address for each file, then the file itself to that address. */
interface FileUploadAPI {

    @FormUrlEncoded
    @POST("merchant-app/document/presigned-url")
    suspend fun requestPreSignedUrl(
        @Field("file_name") fileName: String,
        @Field("media_type") mediaType: String,
    ): DocUploadPreSignedUrlResponse

    @PUT
    suspend fun uploadToPreSignedUrl(@Url url: String, @Body body: RequestBody)
}
