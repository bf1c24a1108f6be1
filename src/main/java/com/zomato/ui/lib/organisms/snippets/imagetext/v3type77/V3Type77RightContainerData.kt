/*
 * Models the right-hand block inside the bottom container: a title, a subtitle and a button, each
 * mapped from its JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The null defaults give a no-argument constructor, so absent keys stay unset. titleData and
 * subtitleData implement properties from BgColorProvider2 or its supertypes.
 */
data class V3Type77RightContainerData (

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,


    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,


):  Serializable, BgColorProvider2
