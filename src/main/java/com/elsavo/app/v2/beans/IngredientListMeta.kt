package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The product page's "add to my list" card: the media it shows (hidden without one). */
class IngredientListMeta(
    @SerializedName("MediaUrl") val mediaUrl: String? = null,
)
