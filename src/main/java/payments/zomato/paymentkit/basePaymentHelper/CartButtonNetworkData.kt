/*
 * Models the server payload for the cart button, grouping the right button, message container,
 * confirmation data, payment method button and tooltip into one object that Gson fills by JSON
 * key. The Boolean display flags are nullable, so an absent key stays null rather than becoming
 * false.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ZTooltipContainerData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Extends BaseTrackingData; additionalParams holds string key-value pairs as sent, and a null map
 * is distinct from an empty one.
 */
data class CartButtonNetworkData(
    @SerializedName("right_button") @Expose val rightButtonData: CartButtonRightButtonData? = null,
    @SerializedName("message_container") @Expose val messageContainer: CartButtonMessageContainer? = null,
    @SerializedName("confirmation_data") @Expose val confirmationData: CartButtonConfirmationData? = null,
    @SerializedName("should_hide_left_view") @Expose val shouldHideLeftView: Boolean? = null,
    @SerializedName("is_icon_continuous") @Expose val isIconContinuous: Boolean? = null,
    @SerializedName("should_add_animation") @Expose val shouldAddAnimation: Boolean? = null,
    @SerializedName("additional_params") @Expose val additionalParams: Map<String, String>? = null,
    @SerializedName("payment_method_button") @Expose val paymentMethodButton: PaymentMethodButton? = null,
    @SerializedName("tooltip_container") @Expose val tooltipContainerData: TooltipContainerData? = null
) : BaseTrackingData() {
    /**
     * Tooltip data for the cart button; titleData meets the ZTooltipContainerData contract, while
     * the background color and border add styling read from bg_color and border.
     */
    data class TooltipContainerData(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
        @SerializedName("border") @Expose val borderData: Border? = null
    ) : ZTooltipContainerData, Serializable
}
