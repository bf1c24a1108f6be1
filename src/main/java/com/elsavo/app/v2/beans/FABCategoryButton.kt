package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The supplies home's floating categories button: its image. */
data class FABCategoryButton(
    @SerializedName("Image") val image: String? = null
)
