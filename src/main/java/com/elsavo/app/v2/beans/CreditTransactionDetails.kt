package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A credit transaction's details sheet: its button ([cta]), whose action the credit page runs. */
data class CreditTransactionDetails(
    @SerializedName("Cta") val cta: CTA? = null,
)

/** One row of a credit transaction's details: the document it offers to download ([downloadInfo]). */
data class CreditTransactionDetail(
    @SerializedName("DownloadInfo") val downloadInfo: DownloadInfo? = null,
) {
    /** A downloadable document: its address ([value]), the name it is saved under and what its tap reports. */
    data class DownloadInfo(
        @SerializedName("Value") val value: String? = null,
        @SerializedName("FileName") val fileName: String? = null,
        @SerializedName("TrackingData") val trackingData: JsonElement? = null,
    )
}
