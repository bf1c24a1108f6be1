package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The premium checkout page's set-up: the order it is for, and the animation of each state it may show. */
class PremiumCheckoutConfig(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("res_id") val resId: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("animation_states") val animationStates: List<PremiumCheckoutAnimationState>? = null,
) : Serializable

/** One state of the page ("order_success_state", "crystal_polling_state") and what it shows. */
class PremiumCheckoutAnimationState(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val data: PremiumCheckoutAnimationStateData? = null,
) : Serializable

/** What a state shows: the centre's texts and image (or animation), and an animation over the page. */
class PremiumCheckoutAnimationStateData(
    @Expose @SerializedName("center_container") val centerContainerData: CenterContainerData? = null,
    @Expose @SerializedName("overlay_animation") val overlayAnimationData: AnimationData? = null,
) : Serializable {
    class CenterContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
    ) : Serializable
}
