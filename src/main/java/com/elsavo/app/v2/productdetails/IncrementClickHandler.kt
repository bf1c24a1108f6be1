/*
 * Handles a tap on the offer description button. It reads an input type and a quantity from the
 * button action's JSON data, then sends an increment action with that quantity to the cart. The
 * shared Gson in GsonHolder is created before each use if it is missing. Any parse failure leaves
 * the matching value null instead of throwing.
 */
package com.elsavo.app.v2.productdetails

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.network.GsonHolder

class IncrementClickHandler(
    private val product: ProductV2,
    private val info: HPProductDetailsInteractor.ProductInfo,
    private val fragment: HPProductDetailsFragment
) : (@kotlin.ParameterName("it")View) -> Unit {

    override fun invoke(it: View) {
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val gson = GsonHolder.gson!!
        val data = product.offerDescriptionCta?.cta?.action?.data
        // Null or empty data gives a null object and skips both lookups. Malformed JSON also
        // gives a null object here.
        val jsonObj = try {
            gson.fromJson(data, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
        // A missing key or a bad value gives null, which is passed on as the source.
        val inputType = if (jsonObj != null) {
            try {
                if (jsonObj.has("InputType")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson<String>(
                        jsonObj.get("InputType")?.asString,
                        object : TypeToken<String>() {}.type
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        } else null
        // Quantity is read as a string and parsed to Int, so {"Quantity": 3} and {"Quantity": "3"}
        // both give 3. A non-numeric value throws and gives null.
        val quantity = if (jsonObj != null) {
            try {
                if (jsonObj.has("Quantity")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson<Int>(
                        jsonObj.get("Quantity")?.asString,
                        object : TypeToken<Int>() {}.type
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        } else null
        // A null quantity becomes 0, and the increment is still sent.
        val action = HPAddToCartViewV2.Action.INCREMENT_CLICK(quantity ?: 0)
        info.product?.updateQuantity(action.getQuantity())
        fragment.viewModel.handleCartAction(action, inputType)
    }
}
