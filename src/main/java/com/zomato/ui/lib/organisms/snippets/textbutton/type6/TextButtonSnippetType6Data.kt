package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Text-button snippet type 6 from the server: title, subtitle, tag, left image and two bottom buttons. */
data class TextButtonSnippetType6Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: TextButtonSnippetType6BottomContainer? = null
) : BaseSnippetData(), RecyclerItemData, Serializable

/** The snippet's two bottom buttons. */
data class TextButtonSnippetType6BottomContainer(
    @Expose @SerializedName("left_button") val leftButton: ButtonData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
) : Serializable
