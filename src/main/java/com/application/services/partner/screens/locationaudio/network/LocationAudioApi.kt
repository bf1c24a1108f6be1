/*
 * Declares the Retrofit endpoints that read, upload and delete a restaurant's voice instruction.
 * Each is a suspend call that returns the raw Response, so callers must check the HTTP status and
 * body themselves.
 */
package com.application.services.partner.screens.locationaudio.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.locationaudio.model.VoiceInstruction
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

internal interface LocationAudioApi {

    @GET("merchant-app/restaurant/voice-instruction/get")
    suspend fun getVoiceInstruction(): Response<VoiceInstruction>

    /**
     * Multipart request. The restaurant id goes as a text part named res_id. The file part has no
     * name in the annotation, so the MultipartBody.Part must carry its own form-data name.
     */
    @Multipart
    @POST("merchant-app/restaurant/voice-instruction/save")
    suspend fun saveVoiceInstruction(
        @Part("res_id") resId: RequestBody,
        @Part file: MultipartBody.Part,
    ): Response<BaseResponse>

    @POST("merchant-app/restaurant/voice-instruction/delete")
    suspend fun deleteVoiceInstruction(): Response<VoiceInstruction>

    companion object {
        const val DEFAULT_CODE = 0
    }
}
