package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.HPToastPOJO
import com.google.gson.annotations.SerializedName

/** What a "DISMISS" action carries: the toast to show as the popup closes. */
data class DismissActionData(
    @SerializedName("Toast") val toast: HPToastPOJO? = null,
)
