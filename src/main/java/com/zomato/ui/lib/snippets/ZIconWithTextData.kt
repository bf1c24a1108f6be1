/*
 * Serializable holder for an optional title, an optional icon and an optional identifier. Gson
 * fills each from the JSON keys title, icon and identifier, and each defaults to null when its key
 * is absent.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ZIconWithTextData(
    @Expose @SerializedName("title") var title: TextData2? = null,
    @Expose @SerializedName("icon") var iconData: IconData? = null,
    @Expose @SerializedName("identifier") val identifier: String? = null
) : Serializable
