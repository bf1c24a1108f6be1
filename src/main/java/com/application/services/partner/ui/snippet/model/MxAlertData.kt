package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.SerializedName

/**
 * An alert dialog a click opens: a title, a markdown message and its option buttons; its callers hold it
 * and hand it to the markdown dialog.
 */
class MxAlertData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("options") val options: List<Option>? = null,
) {
    /** A button of the alert: its label and the value it picks, or the deep link it opens. */
    class Option(
        @SerializedName("label") val label: String? = null,
        @SerializedName("value") val value: String? = null,
        @SerializedName("deeplink") val deeplink: String? = null,
    )
}
