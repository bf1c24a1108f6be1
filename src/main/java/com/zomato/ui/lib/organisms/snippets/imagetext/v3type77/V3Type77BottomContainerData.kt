/*
 * Models the lower block of the type 77 snippet: a title, a subtitle, a left image and a nested
 * right container, each mapped from its JSON key and null when absent.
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
 * titleData and subtitleData implement properties declared in BgColorProvider2 or its supertypes.
 * Under Java serialization, every non-null nested value must be Serializable too.
 */
data class V3Type77BottomContainerData (

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,

    @SerializedName("right_container")
    @Expose
    val rightContainer: V3Type77RightContainerData? = null,


):  Serializable,BgColorProvider2
