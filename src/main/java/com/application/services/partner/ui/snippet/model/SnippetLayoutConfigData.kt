/*
 * Holds a server snippet's layout config and moves it through a Parcel in six slots: the two type
 * strings go through writeString, and the span size, column count and collapsed flag go through
 * writeValue. The id sits between the column count and the flag. createFromParcel reads the slots
 * back in the same order, so adding or moving a field means the same change on both sides, or
 * later reads land in the wrong slots.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A server snippet's layout_config: which snippet it is (snippetType), how its items are laid out
 * (type: "carousel" or a list), the span and column counts of a grid, its id and whether it starts
 * collapsed.
 */
class SnippetLayoutConfigData(
    @Expose @SerializedName("snippet_type") val snippetType: String? = null,
    @Expose @SerializedName("layout_type") val type: String? = null,
    @Expose @SerializedName("span_size") val spanSize: Int? = null,
    @Expose @SerializedName(value = "column_count", alternate = ["section_count"]) private val columnCount: Int? = null,
    @Expose @SerializedName(value = "id", alternate = ["snippet_id"]) private val snippetId: String? = null,
    @Expose @SerializedName("is_collapsed") private val collapsed: Boolean? = null
) : Parcelable {

    /**
     * Null when neither column_count nor section_count was in the JSON.
     */
    fun getColumnCount(): Int? = columnCount

    fun getSnippetId(): String? = snippetId

    fun isCollapsed(): Boolean? = collapsed

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(snippetType)
        parcel.writeString(type)
        // writeValue, not writeInt, so a missing span size comes back null instead of 0; the same
        // holds for the column count and collapsed.
        parcel.writeValue(spanSize)
        parcel.writeValue(columnCount)
        parcel.writeString(snippetId)
        parcel.writeValue(collapsed)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SnippetLayoutConfigData> {
        private val loader = SnippetLayoutConfigData::class.java.classLoader

        /**
         * Each cast holds only because the slot holds what writeValue wrote for the same field. If
         * the writes were reordered, an Integer read as Boolean?, for example, would throw
         * ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel) = SnippetLayoutConfigData(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readString(),
            parcel.readValue(loader) as Boolean?
        )

        override fun newArray(size: Int): Array<SnippetLayoutConfigData?> = arrayOfNulls(size)
    }
}
