package com.application.services.partner.utils

import com.application.services.partner.data.model.MultiResMinimalResponse
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken

// AppPreferences' readers of the stored snippet models, kept apart from AppPreferences (as extensions, called the
// same way) so that the preferences compile before the snippet models (ZMTextConfig, part I) do.

/**
 * The stored value is Base64-encoded JSON. Decode or parse failures are logged to Crashlytics
 * and give null.
 */
fun AppPreferences.getInfoHeader(): ZMTextConfig? {
    val json = getPreferenceString("info_header")
    return try {
        GsonProvider.getGson().fromJson(
            json.decodeBase64(), ZMTextConfig::class.java
        ) as ZMTextConfig?
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().log("Deserialization error ${e.message}")
        null
    }
}

fun AppPreferences.getResMinimal(): MultiResMinimalResponse? {
    val gsonString = getPreferenceString("res_minimal")
    if (gsonString.isBlank()) return null
    return try {
        GsonProvider.getGson().fromJson(
            gsonString, object : TypeToken<MultiResMinimalResponse>() {}.type
        ) as MultiResMinimalResponse?
    } catch (e: Exception) {
        e.logException()
        null
    }
}
