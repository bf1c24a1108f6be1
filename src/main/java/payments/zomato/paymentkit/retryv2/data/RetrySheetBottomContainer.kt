package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/** The retry sheet's sticky bottom: a consent checkbox, the cart's checkout button and two plain buttons. */
class RetrySheetBottomContainer(
    @Expose @SerializedName("bottom_checkbox_container") val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,
    @Expose @SerializedName("checkout_button") val checkoutButton: CheckoutButtonData? = null,
    @Expose @SerializedName("bottom_button_1") val bottomButton1: ButtonData? = null,
    @Expose @SerializedName("bottom_button_2") val bottomButton2: ButtonData? = null
) : Serializable
