/*
 * Gson-mapped data for the retry sheet's checkout button, read only through `@Expose` fields under
 * snake_case keys. Every field is nullable and defaults to null, so a missing key stays null. The
 * hide flag sits at the top level, beside the two halves it affects. Each half extends
 * `BaseTrackingData`, so it carries tracking data along with its own click action.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The retry sheet's cart button: the payment side (left: the instrument picked, tapped to change it) and
 * the checkout side (right: the amount and the pay action).
 */
class CheckoutButtonData(
    @Expose @SerializedName("should_hide_left_view") val shouldHideLeftView: Boolean? = null,
    @Expose @SerializedName("left_button") val leftButtonData: LeftButtonData? = null,
    @Expose @SerializedName("right_button") val rightButtonData: RightButtonData? = null
) : Serializable {

    /**
     * `right_subtitle2_color` is a separate key from `right_subtitle2`'s `TextData`. A tap on this
     * side runs its own `clickAction`, separate from the right side's.
     */
    class LeftButtonData(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("left_subtitle1") val leftSubtitle1: TextData? = null,
        @Expose @SerializedName("left_subtitle2") val leftSubtitle2: TextData? = null,
        @Expose @SerializedName("right_subtitle2") val rightSubtitle2: TextData? = null,
        @Expose @SerializedName("right_subtitle2_color") val rightSubtitle2Color: ColorData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable

    /**
     * `isDisabled` is a nullable `Boolean`, so an absent `is_disabled` key gives null rather than
     * false, and readers must decide how to treat it.
     */
    class RightButtonData(
        @Expose @SerializedName("left_title") val leftTitle: TextData? = null,
        @Expose @SerializedName("left_subtitle") val leftSubtitle: TextData? = null,
        @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null
    ) : BaseTrackingData(), Serializable
}
