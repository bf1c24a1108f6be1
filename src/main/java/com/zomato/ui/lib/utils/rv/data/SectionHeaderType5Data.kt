/*
 * Holds a section header that Gson reads from JSON: a title, a subtitle, an image, an optional
 * separator, an id and a background color. All of them default to null, so an absent key leaves
 * its field null.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Unlike the other properties, bgColor is a var, so the background color can be set or replaced
 * after parsing. Since it is a constructor property, changing it also changes what equals and
 * hashCode return.
 */
data class SectionHeaderType5Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    ) : BaseSnippetData(), RecyclerItemData, BgColorProvider, BgColorProvider2, IconTagProvider
