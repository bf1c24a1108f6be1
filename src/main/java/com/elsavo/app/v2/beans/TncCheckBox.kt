package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/**
 * A terms check box on a supplies form: whether it is ticked, whether the form needs it ticked, its terms link, and
 * what ticking and unticking it report.
 */
data class TncCheckBox(
    @SerializedName("Checked") var checked: Boolean? = null,
    @SerializedName("IsMandatory") val isMandatory: Boolean? = null,
    @SerializedName("Cta") val cta: CTA? = null,
    @SerializedName("CheckedTrackingParams") val checkedTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("UncheckedTrackingParams") val uncheckedTrackingParams: GenericVideoTrackingParams? = null,
)
