package com.zomato.chatsdk.viewmodels

import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.repositories.data.LocationPayload

/**
 * The chat's share-location page for the conversation [conversationId]: the point picked on the map becomes the
 * location to send ([getLocationData]), with its address where the device's geocoder knows it.
 */
class ChatSdkShareLocationVM(private val conversationId: String?) : ViewModel() {

    private val locationData = MutableLiveData<ApiResponse<LocationPayload>>()

    fun getId(): String? = conversationId

    fun getLocationData(): MutableLiveData<ApiResponse<LocationPayload>> = locationData

    /** The point at [latitude], [longitude] as the location to send (loading first, then the location). */
    suspend fun updateLocation(latitude: Double, longitude: Double) {
        locationData.postValue(ApiResponse.loading())
        val address = runCatching {
            @Suppress("DEPRECATION")
            Geocoder(ChatSDKInit.application).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0)
        }.getOrNull()
        locationData.postValue(ApiResponse.success(LocationPayload(null, latitude, longitude, address, null)))
    }
}
