package com.zomato.ui.lib.organisms.snippets.video.customViews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Video text snippet type 2 from the server: its button. */
data class VideoTextSnippetDataType2(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
