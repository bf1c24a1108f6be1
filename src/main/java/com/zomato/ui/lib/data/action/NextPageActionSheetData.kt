package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An actions sheet's page: its title and subtitle, and its buttons. */
class NextPageActionSheetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("items") val items: List<ActionSheetButtonData>? = null
) : Serializable
