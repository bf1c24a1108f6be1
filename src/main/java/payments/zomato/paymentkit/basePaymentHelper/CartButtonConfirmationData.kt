/*
 * Holds a cart button's confirmation payload, filled by Gson from the keys title, button and time;
 * every field is nullable and defaults to null, while title alone stays reassignable.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CartButtonConfirmationData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("time") @Expose val time: Long? = null
) : Serializable
