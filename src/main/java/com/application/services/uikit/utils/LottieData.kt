/*
 * Describes an animation item for a list: its url, autoplay flag, repeat count, size and a
 * LayoutConfigData for spacing. Gson fills the exposed fields from JSON keys, and the url doubles
 * as the item's stable id. The object round-trips through a Parcel, using a presence flag for each
 * nullable value and Java serialization for the layout config.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LottieData(
    @Expose
    @SerializedName("url")
    private val url: String?,
    @Expose
    @SerializedName("autoplay")
    private val autoPlay: Boolean?,
    @Expose
    @SerializedName("repeat_count")
    private val repeatCount: Int? = -1,
    @Expose
    @SerializedName("width")
    private val width: Int? = -2,
    @Expose
    @SerializedName("height")
    private val height: Int? = -2,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : Parcelable, LayoutConfigAccessor, ListItem {
    /** An animation of a snippet config, played on its own; the kit loads every url as given, so isRawUrl changes nothing. */
    constructor(url: String?, isRawUrl: Boolean, autoplayCount: Int, width: Int, height: Int, lLayoutConfig: LayoutConfigData) :
        this(url = url, autoPlay = true, repeatCount = autoplayCount, width = width, height = height, layoutConfigData = lLayoutConfig)

    /**
     * A null url yields the string "null", so all items without a url share one stable id, as do
     * items with the same url.
     */
    override fun getStableId(): String {
        return this.url.toString()
    }

    /**
     * Stores the given config itself, not a copy, so later changes to that object show up here.
     */
    fun setLayoutConfig(layoutConfigData: LayoutConfigData) {
        this.layoutConfigData = layoutConfigData
    }

    fun getUrl(): String? {
        return url
    }

    fun getAutoPlay(): Boolean? {
        return autoPlay
    }

    fun getRepeatCount(): Int? {
        return repeatCount
    }

    fun getWidth(): Int? {
        return width
    }

    fun getHeight(): Int? {
        return height
    }

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        // Example: autoPlay false writes 1 then 0, autoPlay null writes only 0, and repeatCount -1
        // writes 1 then -1.
        if (autoPlay == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (autoPlay) 1 else 0)
        }
        if (repeatCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(repeatCount)
        }
        if (width == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(width)
        }
        if (height == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(height)
        }
        // The config is written last, and createFromParcel reads it last to match.
        writeSerializable(layoutConfigData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LottieData> =
            object : Parcelable.Creator<LottieData> {
                // Kotlin evaluates arguments left to right, so each flag is read just before its
                // value, in the order writeToParcel wrote them; the cast assumes a
                // LayoutConfigData was written last, which the non-null property ensures.
                override fun createFromParcel(source: Parcel): LottieData = LottieData(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readSerializable() as LayoutConfigData,
                )
                override fun newArray(size: Int): Array<LottieData?> = arrayOfNulls(size)
            }
    }
}
