package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Rating snippet type 1 from the server: its ids, top right icon, bottom button and title. */
data class RatingSnippetType1Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("snippet_id") val snippetId: String? = null,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null,
    @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
