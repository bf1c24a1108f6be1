package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header over a restaurant card v2 type 3: its title (with a prefix image) on a gradient. */
data class HeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null
) : Serializable
