/*
 * Models the upper block of the type 77 snippet: a title, a subtitle and a right image, each read
 * from its JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Uses the same title and subtitle1 keys as both other container classes. Every field defaults to
 * null, and titleData and subtitleData implement members from BgColorProvider2 or its supertypes.
 */
data class V3Type77TopContainerData (

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,

    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData2? = null,


):  Serializable, BgColorProvider2
