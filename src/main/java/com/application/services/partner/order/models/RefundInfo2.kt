package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.DialogButtonData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The refund sheet's page: its header and question, the amount prefix and custom-amount input, the confirm
 * and no-refund buttons (the confirm button's server config wins), the notes and the review input; the
 * refunds offered ([options], else the [defaultOptions]).
 */
class RefundInfo2(
    @Expose @SerializedName("header_title") val headerTitle: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("amount_prefix") val amountPrefix: String? = null,
    @Expose @SerializedName("refund_input") val refundInput: InputConfig? = null,
    @Expose @SerializedName("custom_amount") val customAmount: String? = null,
    @Expose @SerializedName("confirm_button_config") val confirmButtonConfig: ZMButtonConfig? = null,
    @Expose @SerializedName("confirm_button") val confirmButton: DialogButtonData? = null,
    @Expose @SerializedName("no_refund_button") val noRefundButton: DialogButtonData? = null,
    @Expose @SerializedName("note_message") val noteMessage: AppMessage? = null,
    @Expose @SerializedName("compensation_note") val compensationNote: AppMessage? = null,
    @Expose @SerializedName("review_input_config") val reviewInputConfig: InputConfig? = null,
    @Expose @SerializedName("options") val options: List<RefundOption>? = null,
    @Expose @SerializedName("default_options") val defaultOptions: List<RefundOption>? = null,
) {
    /** A text input's hint. */
    class InputConfig(
        @Expose @SerializedName("hint") val hint: String? = null,
    )
}
