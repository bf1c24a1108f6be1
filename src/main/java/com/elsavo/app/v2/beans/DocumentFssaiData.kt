package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.JsonElementParceler
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * One FSSAI licence the user can pick on the sign-up documents step: its title, the number ([value]) with its
 * input hint and whether it may be edited, whether it is picked and whether it is the list's last row; the verify button's text, whether the page may be
 * submitted with it and what the page sends for it.
 */
@Parcelize
data class DocumentFssaiData(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Hint") val hint: String? = null,
    @SerializedName("Value") val value: String? = null,
    @SerializedName("IsEditable") val isEditable: Boolean? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("IsLastItem") val isLastItem: Boolean? = null,
    @SerializedName("VerifyCta") val verifyCta: CTA? = null,
    @SerializedName("IsSubmitEnabled") val isSubmitEnabled: Boolean? = null,
    @SerializedName("Payload") val payload: @WriteWith<JsonElementParceler> JsonElement? = null,
) : Parcelable
