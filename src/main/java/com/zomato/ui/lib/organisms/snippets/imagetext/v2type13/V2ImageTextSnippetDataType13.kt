package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 13's card model: the plain card's fields and its id. */
class V2ImageTextSnippetDataType13(
    @Expose @SerializedName("id") val id: String? = null
) : ImageTitleCardData()
