package com.application.services.partner.order.models

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The row shown on the out-of-stock call screen once the customer is called: a text and a tappable action text. */
@Parcelize
data class CallCustomerPostActionBtn(
    @Expose @SerializedName("left_text") val leftText: ZMTextConfig? = null,
    @Expose @SerializedName("right_text") val rightText: ZMTextConfig? = null,
) : Parcelable
