package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One FSSAI licence the user can pick on the sign-up documents step: its title, the number ([value]) with its
 * input hint and whether it may be edited, whether it is picked and whether it is the list's last row.
 */
@Parcelize
data class DocumentFssaiData(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Hint") val hint: String? = null,
    @SerializedName("Value") val value: String? = null,
    @SerializedName("IsEditable") val isEditable: Boolean? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("IsLastItem") val isLastItem: Boolean? = null,
) : Parcelable
