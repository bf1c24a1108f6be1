package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text snippet v3 type 33 from the server: its top right icon. */
data class ZV3ImageTextSnippetDataType33(
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
