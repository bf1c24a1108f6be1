/*
 * Holds four side insets read from JSON and turns them into LayoutConfigData through
 * SpacingConfig.toDimenRes. The instance method fills only padding, while the companion method
 * combines an optional margin and an optional padding into one config. Parceling writes and reads
 * the four Ints in the fixed order left, top, right, bottom.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Spacing insets, each converted by SpacingConfig.toDimenRes (LayoutConfigData holds dimension resources); every side defaults to 0.
 */
class ZMInsetConfig(
    @Expose
    @SerializedName("left")
    val left: Int = 0,

    @Expose
    @SerializedName("top")
    val top: Int = 0,

    @Expose
    @SerializedName("right")
    val right: Int = 0,

    @Expose
    @SerializedName("bottom")
    val bottom: Int = 0,

): Parcelable{

    // Maps the insets to paddings only.
    fun toLayoutConfigData(): LayoutConfigData {
        // Left maps to the start side and right to the end side.
        val padStart = SpacingConfig.toDimenRes(left)
        val padTop = SpacingConfig.toDimenRes(top)
        val padEnd = SpacingConfig.toDimenRes(right)
        val padBottom = SpacingConfig.toDimenRes(bottom)

        // No margin arguments are passed, so the margins keep whatever LayoutConfigData defaults
        // to.
        return LayoutConfigData(
            paddingTop = padTop,
            paddingBottom = padBottom,
            paddingStart = padStart,
            paddingEnd = padEnd
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZMInsetConfig> = object : Parcelable.Creator<ZMInsetConfig> {
            // Kotlin evaluates named arguments in the order they are written, so the reads run
            // left, top, right, bottom, which matches writeToParcel.
            override fun createFromParcel(parcel: Parcel): ZMInsetConfig {
                return ZMInsetConfig(
                    left = parcel.readInt(),
                    top =  parcel.readInt(),
                    right= parcel.readInt(),
                    bottom =  parcel.readInt(),

                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ZMInsetConfig?>(size)
        }

        /**
         * Either argument may be null, and each of its sides then passes null to toDimenRes
         * instead of a value. As in the instance method, left and right map to start and end for
         * both margin and padding.
         */
        fun toLayoutConfigData(margin: ZMInsetConfig?, padding: ZMInsetConfig?): LayoutConfigData{
            val marginLeft = SpacingConfig.toDimenRes(margin?.left)
            val marginRight = SpacingConfig.toDimenRes(margin?.right)
            val marginTop = SpacingConfig.toDimenRes(margin?.top)
            val marginDown = SpacingConfig.toDimenRes(margin?.bottom)
            val padStart = SpacingConfig.toDimenRes(padding?.left)
            val padEnd = SpacingConfig.toDimenRes(padding?.right)
            val padTop = SpacingConfig.toDimenRes(padding?.top)
            val padBottom = SpacingConfig.toDimenRes(padding?.bottom)

            return LayoutConfigData(
                marginStart = marginLeft,
                marginEnd = marginRight,
                marginTop = marginTop,
                marginBottom = marginDown,
                paddingEnd = padEnd,
                paddingStart = padStart,
                paddingTop = padTop,
                paddingBottom = padBottom
            )

        }
    }

    /**
     * This order must match createFromParcel's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(left)
        parcel.writeInt(top)
        parcel.writeInt(right)
        parcel.writeInt(bottom)
    }

    override fun describeContents(): Int {
        return 0
    }

}
