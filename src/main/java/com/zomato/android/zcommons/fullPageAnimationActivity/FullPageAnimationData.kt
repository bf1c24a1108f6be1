/*
 * Serializable payload that FullPageAnimationActivity reads from the init_model extra. The three
 * annotated fields map to JSON keys for Gson. shouldFireRestartEvent carries no serialized name or
 * Expose annotation and defaults to null.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class FullPageAnimationData(

        @SerializedName("animation")
        @Expose
        val animation: AnimationData? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColorData: ColorData? = null,

        @SerializedName("dismiss_action_list")
        @Expose
        val dismissActionList: List<ActionItemData>? = null,

        val shouldFireRestartEvent: Boolean? = null

) : Serializable
