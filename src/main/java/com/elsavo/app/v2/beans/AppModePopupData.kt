package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** A call to action of the app-mode popup (`HpAppModePopup`). */
data class AppModePopupData(
    @SerializedName("Cta") val cta: CTA? = null,
)
