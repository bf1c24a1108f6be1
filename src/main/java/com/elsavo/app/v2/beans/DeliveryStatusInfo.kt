package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/**
 * An order's delivery status block: the status tag, header and sub-header, the bank transfer row, whether the
 * additional info shows, the call to action, the image and the delivery OTP tag.
 */
data class DeliveryStatusInfo(
    @SerializedName("StatusTag") val statusTag: CTA? = null,
    @SerializedName("Header") val header: String? = null,
    @SerializedName("SubHeader") val subHeader: String? = null,
    @SerializedName("NeftItemDetail") val neftItemDetail: NeftItemDetail? = null,
    @SerializedName("AdditionalInfo") val additionalInfo: Boolean? = null,
    @SerializedName("Cta") val cta: CTA? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("OtpTag") val otpTag: CTA? = null,
) {
    /** The bank transfer row: its text and icon. */
    data class NeftItemDetail(
        @SerializedName("Text") val text: String? = null,
        @SerializedName("IconUrl") val iconUrl: String? = null,
    )
}
