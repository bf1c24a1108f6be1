/*
 * Gson model for a configurable UI block, mapping several JSON key spellings onto one set of
 * nullable fields. The alternate names let image, subtitle, title and click action be read from
 * any of their listed keys. The type field can be compared with the companion constants to tell
 * the image banner and dynamic banner variants apart.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.ButtonData
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because rightText, tagList and clickAction have no defaults, Kotlin generates no no-argument
 * constructor. Code that builds this class directly must pass those three, while
 * crossButtonVisible falls back to false when it is omitted.
 */
data class UiObject(
    @Expose
    @SerializedName("btn_negative")
    val btnNegative: ButtonData? = null,

    @Expose
    @SerializedName("btn_positive")
    val btnPositive: ButtonData? = null,

    @Expose
    @SerializedName("image", alternate = ["image_url"])
    val imageUrl: String? = null,

    @Expose
    @SerializedName("subTitle", alternate = ["descriptionText", "subtitle"])
    val subTitle: String? = null,

    @Expose
    @SerializedName("title", alternate = ["titleText"])
    val title: String? = null,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,

    @Expose
    @SerializedName("lottie_url")
    val lottieUrl: String? = null,

    @Expose
    @SerializedName("cross_button")
    val crossButtonVisible: Boolean? = false,

    @Expose
    @SerializedName("type")
    val type : String? = null,

    @Expose
    @SerializedName("background")
    val background : GradientConfig? = null,

    @Expose
    @SerializedName("buttonConfig")
    val buttonConfig : List<ButtonConfig>? = null,

    @Expose
    @SerializedName("right_text")
    val rightText : String?,

    @Expose
    @SerializedName("tags")
    val tagList: List<ZMTagConfig>?,

    @Expose
    @SerializedName("click_action", alternate = ["clickAction"])
    val clickAction : ClickActionData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: String? = null

) {
    companion object{
        const val TYPE_IMAGE_BANNER = "image_banner"
        const val TYPE_DYNAMIC_BANNER = "dynamic_banner"
    }
}
