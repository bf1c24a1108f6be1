/*
 * Describes a section header that Gson reads from JSON: a title, a subtitle, an image, a tap
 * action and a right-side button. Each one is optional and stays null when its key is missing. The
 * class joins recycler lists through the types it extends.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Because this is a data class, equality, hashing and copy cover only these five properties, so
 * state held by BaseSnippetData is not compared.
 */
data class SectionHeaderType4Data(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    ) : BaseSnippetData(), RecyclerItemData, SpanLayoutHolder, BgColorProvider2
