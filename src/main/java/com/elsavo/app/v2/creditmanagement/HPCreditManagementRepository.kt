/*
 * Fetches the payment options for one outlet with a GET request and returns either the parsed
 * object or the request's error.
 */
package com.elsavo.app.v2.creditmanagement

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

import kotlinx.coroutines.CoroutineScope

class HPCreditManagementRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun getHPPaymentOptions(outletId: String): Pair<HPPaymentOptionsPOJO?, HPError?> {
        val url = NetworkConstants.BaseUrlConstants.HP_PAYMENT_OPTIONS
        val params = HashMap<String, Any>()
        // toInt throws NumberFormatException unless the outlet id is a whole number.
        params["outletId"] = outletId.toInt()
        val response = getRequest(url, params)
        return when {
            // The body is cast to String. Gson throws on malformed JSON, so neither failure
            // becomes an HPError.
            response.first != null -> {
                if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                GsonHolder.gson!!.fromJson(
                    response.first as String,
                    HPPaymentOptionsPOJO::class.java
                ).run {
                    Pair(this, null)
                }
            }
            else -> {
                Pair(null, response.second)
            }
        }
    }

}
