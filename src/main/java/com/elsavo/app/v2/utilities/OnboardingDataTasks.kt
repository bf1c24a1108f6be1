package com.elsavo.app.v2.utilities

import android.content.Context
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.CitiesPOJO
import com.elsavo.app.v2.beans.City
import com.elsavo.app.v2.beans.DeliveryTime
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val PREFERENCES = "WotuSharedPreference"

/** The delivery times of the city picked last, as JSON (a list of DeliveryTime); the "deliveryTimeData" preference keeps it. */
var sharedDeliveryTimeData: String? = null

/** The delivery times in [sharedDeliveryTimeData]; null while none are loaded. */
object DeliveryTimeHolder {
    val list: List<DeliveryTime>?
        get() = sharedDeliveryTimeData?.let {
            try {
                GsonProvider.getGson().fromJson<List<DeliveryTime>>(it, object : TypeToken<List<DeliveryTime>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
}

/** Loads a city's delivery times from the server into [sharedDeliveryTimeData] and its preference, in the background. */
object GetDeliveryTimeListTask {
    fun updateDeliveryTimesFromNetwork(cityId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val times = try {
                val response = ApiServiceHolder.apiService.get(
                    NetworkConstants.BaseUrlConstants.DELIVERY_TIME_URL,
                    mapOf("cityId" to cityId),
                    HashMap()
                )
                response.body()?.takeIf { response.isSuccessful }?.asJsonObject?.get("deliveryTimes")?.toString()
            } catch (e: Exception) {
                null
            } ?: return@launch
            sharedDeliveryTimeData = times
            WApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("deliveryTimeData", times).apply()
        }
    }
}

/** The cities of the sign-up city picker: [cities] once loaded, and their JSON in the "cityData" preference. */
object GetCitiesListTask {
    @Volatile
    var cities: List<City>? = null

    /** The cities each time the network load delivers them (a page opened before they arrived fills its list then). */
    val citiesLiveData = androidx.lifecycle.MutableLiveData<List<City>>()

    /** Loads the cities from the server in the background. */
    fun updateCitiesFromNetwork() {
        CoroutineScope(Dispatchers.IO).launch {
            val json = try {
                val response = ApiServiceHolder.apiService.get(NetworkConstants.BaseUrlConstants.CITIES_URL, HashMap(), HashMap())
                response.body()?.takeIf { response.isSuccessful }?.toString()
            } catch (e: Exception) {
                null
            } ?: return@launch
            cities = GsonProvider.getGson().fromJson(json, CitiesPOJO::class.java)?.cities ?: return@launch
            citiesLiveData.postValue(cities)
            WApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("cityData", json).apply()
        }
    }
}
