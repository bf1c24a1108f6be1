package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Key/value lines a message opens in a dialog (the bill's breakup): a title and subtitle, the
 * charges with their amounts, the total, and the message on the dialog's close button.
 */
class BreakupInfo(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("values") val values: Values? = null,
) {
    class Values(
        @Expose @SerializedName("message") val message: AppMessage? = null,
        @Expose @SerializedName("charges") val charges: List<Line>? = null,
        @Expose @SerializedName("total") val total: Line? = null,
    )

    /** One line: what is charged, and how much. */
    class Line(
        @Expose @SerializedName("key") val key: AppMessage? = null,
        @Expose @SerializedName("value") val value: AppMessage? = null,
    )
}
