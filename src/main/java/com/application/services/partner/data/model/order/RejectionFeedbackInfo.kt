package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the outlet is shown after rejecting an order: a header image, the rejection's status, a markdown
 * description, tips on avoiding rejections, a footer and a button.
 */
@Parcelize
data class RejectionFeedbackInfo(
    @Expose @SerializedName("header_image") val headerImage: String? = null,
    @Expose @SerializedName("status_text") val statusText: AppMessage? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("training_info") val trainingInfo: RejectionTrainingInfo? = null,
    @Expose @SerializedName("footer_text") val footerText: AppMessage? = null,
    @Expose @SerializedName("button") val button: ZMButtonConfig? = null,
) : Parcelable
