/*
 * Holds one order history item's image, title and subtitle, which Gson fills from the JSON keys
 * image, title and subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each field defaults to null, so a missing JSON key leaves it null. Serializing an instance also
 * serializes the image and text objects it holds.
 */
data class OrderHistorySnippetType2Item(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

) : BgColorProvider2, Serializable
