/*
 * Describes a cart button message strip: a text title and a background color, read from the JSON
 * keys title and bg_color, both optional.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CartButtonMessageContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
