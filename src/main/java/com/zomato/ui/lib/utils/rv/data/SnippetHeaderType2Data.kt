/*
 * Models a snippet header that Gson decodes, with a title, a subtitle, an image, a click action
 * and a right button. The subtitle is read from the "subtitle1" key.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

/**
 * Marked Serializable so instances can go through Java serialization, which succeeds only if the
 * type of each non-null field is serializable too.
 */
data class SnippetHeaderType2Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, SpanLayoutHolder, Serializable
