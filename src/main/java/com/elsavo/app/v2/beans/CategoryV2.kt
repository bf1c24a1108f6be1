package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A product category of the listing: the listing's title shows its name. */
@Parcelize
data class CategoryV2(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
) : Parcelable
