package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** How a filter capsule is picked: from a list of one or several options (in a sheet), or toggled on and off. */
enum class FilterCapsuleType {
    @SerializedName("MULTI_SELECT") MultiSelect,
    @SerializedName("SINGLE_SELECT") SingleSelect,
    @SerializedName("TOGGLE") Toggle,
}

/** A listing filter (brand, price, ...): its query [key], its options and which are picked. */
@Parcelize
data class FilterCapsule(
    @SerializedName("Key") val key: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Type") val capsuleType: FilterCapsuleType? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("Options") val options: List<FilterOption>? = null,
) : Parcelable

/** One option of a filter: the [value] the query sends and whether it is picked. */
@Parcelize
data class FilterOption(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Value") val value: String? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
) : Parcelable
