/*
 * Carries a paged detail response of widget sections, a toolbar and a next-page flag. Gson fills
 * it from the JSON keys in the annotations, and it travels between Android components through a
 * Parcel. writeToParcel and CREATOR.createFromParcel walk the fields in the same order: sections,
 * then toolbar, then flag. Each field is preceded by an int marker, 0 for null and 1 when a value
 * follows.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionDetailResponse(
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("ToolBar")
    val toolbarData: QuickLinksToolbarData? = null,
    @SerializedName("HasNextPage")
    val hasNextPage: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickLinksSectionDetailResponse> {
            override fun createFromParcel(parcel: Parcel): QuickLinksSectionDetailResponse {
                return QuickLinksSectionDetailResponse(
                    parcel.readInt().let { 
                        // A non-null list is read as a count and then that many WidgetSection
                        // records, so an empty list written as 1, 0 comes back empty rather than
                        // null.
                        if (it == 0) null else parcel.readInt().let { size ->
                            ArrayList<WidgetSection>(size).also { list -> 
                                repeat(size) { list.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    },
                    parcel.readInt().let { 
                        if (it == 0) null else QuickLinksToolbarData.CREATOR.createFromParcel(parcel) 
                    },
                    parcel.readInt().let { 
                        // A nullable Boolean takes two ints: null is 0, true is 1 then 1, and
                        // false is 1 then 0.
                        if (it == 0) null else parcel.readInt() != 0 
                    }
                )
            }

            override fun newArray(size: Int): Array<QuickLinksSectionDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            sections?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { section -> section.writeToParcel(this, flags) }
            } ?: writeInt(0)
            
            toolbarData?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            
            hasNextPage?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0
}
