package com.zomato.ui.lib.organisms.snippets.footer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A page's footer snippet; each footer type is one of these. */
open class FooterSnippetData : BaseSnippetData(), RecyclerItemData

/** Footer type 1: an image (JSON key guessed). */
class FooterSnippetType1Data(
    @Expose @SerializedName("image") val imageData: ImageData? = null
) : FooterSnippetData()
