/*
 * Wraps the three voice-note calls so each returns a Resource. toResource turns a thrown failure
 * into an error carrying the exception's message. A 2xx answer with a body becomes success. Any
 * other answer becomes an error carrying the body's message, or the HTTP reason phrase when there
 * is no body.
 */
package com.application.services.partner.screens.locationaudio.network

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.screens.locationaudio.model.VoiceInstruction
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/** Loads, uploads and deletes the outlet's voice note; an unsuccessful HTTP answer becomes an error. */
class LocationAudioRepo internal constructor(private val api: LocationAudioApi) : BaseRepo() {

    suspend fun getVoiceInstruction(): Resource<VoiceInstruction> = toResource { api.getVoiceInstruction() }

    suspend fun saveVoiceInstruction(resId: String, file: File): Resource<BaseResponse?> = toResource {
        // The audio goes as the multipart part "file" under its own file name, typed audio/mp4,
        // and resId goes as a form text part.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/mp4".toMediaType()))
        api.saveVoiceInstruction(resId.toRequestBody(MultipartBody.FORM), part)
    }

    suspend fun deleteVoiceInstruction(): Resource<VoiceInstruction> = toResource { api.deleteVoiceInstruction() }

    private suspend fun <T : BaseResponse> toResource(call: suspend () -> Response<T>): Resource<T> {
        val result = safeApiCall(call)
        // A failed call returns from toResource here, before any response is read.
        val response = result.getOrElse { return Resource.error(it.message) }
        val body = response.body()
        return if (response.isSuccessful && body != null) Resource.success(body)
        else Resource.error(body?.message ?: response.message())
    }
}
