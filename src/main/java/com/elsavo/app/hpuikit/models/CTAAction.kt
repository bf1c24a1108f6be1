package com.elsavo.app.hpuikit.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What a server call to action does: its type (a screen or an action the module knows). */
@Parcelize
data class CTAAction(
    @SerializedName("type") val type: String? = null,
) : Parcelable
