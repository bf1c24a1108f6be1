/*
 * Describes the expand/collapse header of the snippet: the title shown in each state, a left
 * image, a right icon and the state read from "is_collapsed".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of this object succeeds only if every nested
 * property type is serializable too. isCollapsed is a var that stays null when the key is absent.
 */
data class V3ImageTextSnippetType34ExpandCollapseConfig(
    @Expose
    @SerializedName("collapse_state_title")
    val collapsedStateTitle: TextData2? = null,

    @Expose
    @SerializedName("expand_state_title")
    val expandStateTitle: TextData2? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData2? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("is_collapsed")
    var isCollapsed: Boolean? = null
) : Serializable
