/*
 * Holds a strip banner's parsed title text, impression event and click action, each optional and
 * null when missing from the JSON.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.tables.ImpressionEvent

data class ZMStripBanner(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,

    @SerializedName("impression_event")
    @Expose
    val impressionEvent: ImpressionEvent? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData? = null,
)
