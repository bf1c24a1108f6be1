/*
 * Describes a header block that Gson reads from JSON. Each property is bound to the snake_case key
 * in its @SerializedName, and @Expose keeps it when Gson skips unannotated fields. Nested texts,
 * images, icons, buttons and containers use their own models, and the whole object can go through
 * Java serialization.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null value it holds is itself
 * serializable. icon and bottomButton have no default, so Kotlin callers must pass them.
 */
data class HeaderData2(

    @Expose @SerializedName("title") val title: TextData2?,
    @Expose @SerializedName("subtitle") val subtitle: TextData2?,
    @Expose @SerializedName("progress_image_object") val progressImageObject: ProfileProgressData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("image") val image: ImageData2?,
    @Expose @SerializedName("right_icons") val icon: List<IconData>,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData,
    @Expose @SerializedName("accessibility_info") val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? =null ,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData2? = null,
    @Expose @SerializedName("overlay_image") val overlayImage: ImageData2? = null

) : Serializable {

    /**
     * Lists the same fields in declaration order but labels them HeaderData, so log output shows
     * that name.
     */
    override fun toString(): String =
        "HeaderData(title=$title, subtitle=$subtitle, progressImageObject=$progressImageObject, " +
            "clickAction=$clickAction, image=$image, icon=$icon, bottomButton=$bottomButton, " +
            "contentDescription=$contentDescription, bottomContainer=$bottomContainer, " +
            "topContainer=$topContainer, bgColor=$bgColor, bgImage=$bgImage, overlayImage=$overlayImage)"
}
