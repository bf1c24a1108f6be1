package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Interactive type 2: a title beside an image whose animation plays when tapped; [isAnimating] while it does. */
class InteractiveSnippetDataType2(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null
) : BaseSnippetData() {
    @Transient
    var isAnimating: Boolean = false
}
