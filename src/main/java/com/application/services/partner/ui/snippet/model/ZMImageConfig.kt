/*
 * Describes an image snippet parsed from JSON by Gson and turns it into the UI kit's ImageData,
 * LottieData and ImageSnippetData models. Every converter takes its URL from getUrl. Sizes go
 * through toPixels and are truncated to Int, and layout configs come from margin and padding via
 * ZMInsetConfig.toLayoutConfigData. Parceling writes and reads the eleven constructor fields in
 * one fixed order, with Int presence flags before nullable non-string values.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import com.application.services.partner.MerchantApp
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.isDarkTheme
import com.application.services.uikit.utils.toPixels
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the image URL from any of the keys url, imageUrl or image_url, and the click action
 * from clickAction or click_action.
 */
data class ZMImageConfig(

    @SerializedName(
        value = "url",
        alternate = [
            "imageUrl",
            "image_url",
        ],
    )
    @Expose
    val imageUrl: String? = null,

    @SerializedName(
        value = "clickAction",
        alternate = ["click_action"],
    )
    @Expose
    val clickAction: ClickActionData? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("width")
    @Expose
    val width: Float?,

    @SerializedName("height")
    @Expose
    val height: Float?,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,

    @SerializedName("animation")
    @Expose
    val animation: AnimationConfig? = null,

    @SerializedName("scale_mode")
    @Expose
    val scaleType: String? = null,

    @SerializedName("alignment")
    @Expose
    val alignment: String? = null,

    @SerializedName("is_video")
    @Expose
    val isVideo: Boolean? = false,

    @SerializedName("dark_image_url")
    @Expose
    val darkImageUrl: String? = null
) : BaseSnippetConfig(), Parcelable {

    // Uses the dark image in dark theme when one is set, else the regular image.
    fun getUrl(): String? = if (isDarkTheme(MerchantApp.getInstance()) && !darkImageUrl.isNullOrBlank()) {
        // A blank darkImageUrl counts as unset, so imageUrl is returned even in dark theme.
        darkImageUrl
    } else {
        imageUrl
    }

    fun toImageData(): ImageData {
        // A type of "circle" sets both isRounded and the background cornerRadius flag, while any
        // other type, null included, leaves both false. A null width or height stays null instead
        // of being converted.
        return ImageData(
            getUrl(),
            isRounded = type == "circle",
            width = width?.toPixels()?.toInt(),
            height = height?.toPixels()?.toInt(),
            lottieData = toLottieData(),
        ).apply {
            bgConfig = BgConfigData(cornerRadius = type == "circle")
            layoutConfig = ZMInsetConfig.toLayoutConfigData(margin = margin, padding = padding)
            // "right" maps to END, and "left", null or any unknown string falls back to START.
            // Gravity is set only when layoutConfig is non-null.
            layoutConfig?.gravity = when (alignment) {
                "top" -> Gravity.TOP
                "bottom" -> Gravity.BOTTOM
                "center" -> Gravity.CENTER
                "right" -> Gravity.END
                else -> Gravity.START
            }
        }
    }

    /**
     * The deeplink comes from the URL inside clickAction's deeplink, so it is null whenever
     * clickAction or its deeplink is null.
     */
    fun toImageSnippetData(): ImageSnippetData = ImageSnippetData(
        imageUrl = getUrl(),
        clickAction = clickAction,
        deeplink = clickAction?.deeplink?.let { deeplink -> deeplink.url },
        config = this,
    )

    /**
     * Returns null unless animation has a non-blank url. A missing autoplayCount becomes -1, and a
     * missing width or height becomes -2.
     */
    fun toLottieData(): LottieData? {
        return animation?.url?.takeIf { it.isNotBlank() }?.let {
            LottieData(
                url = it,
                isRawUrl = true,
                autoplayCount = animation?.autoplayCount ?: -1,
                width = width?.toPixels()?.toInt() ?: -2,
                height = height?.toPixels()?.toInt() ?: -2,
                lLayoutConfig = ZMInsetConfig.toLayoutConfigData(
                    margin = margin,
                    padding = padding,
                ),
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZMImageConfig> = object : Parcelable.Creator<ZMImageConfig> {
            override fun createFromParcel(parcel: Parcel): ZMImageConfig {
                // Arguments are read by position in writeToParcel's order, and a leading flag of 0
                // means null.
                return ZMImageConfig(
                    parcel.readString(),
                    parcel.readParcelable(ZMImageConfig::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else AnimationConfig.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ZMImageConfig?>(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * writeString keeps nulls, so strings need no flag. Any change to this order needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeParcelable(clickAction, flags)
        parcel.writeString(type)
        val layoutWidth = width
        if (layoutWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(layoutWidth)
        }
        val layoutHeight = height
        if (layoutHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(layoutHeight)
        }
        parcel.writeString(deeplink)
        val animationVal = animation
        if (animationVal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The animation writes itself inline, which matches the direct AnimationConfig.CREATOR
            // call on read.
            animationVal.writeToParcel(parcel, flags)
        }
        parcel.writeString(scaleType)
        parcel.writeString(alignment)
        val videoVal = isVideo
        if (videoVal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (videoVal) 1 else 0)
        }
        parcel.writeString(darkImageUrl)
    }

}
