/*
 * Holds a quick-links page of sections, spans and layout settings parsed by Gson, and copies it
 * through a Parcel. Each field is written behind a presence int, 0 for null and 1 for present, and
 * lists add their size and then each element's own record. createFromParcel reads sections, spans
 * and layout config in exactly the order writeToParcel writes them. A change on one side that is
 * not mirrored on the other shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionResponse(
    @SerializedName("Sections")
    val sections: List<QuickLinksSection>? = null,
    @SerializedName("Spans")
    val spans: List<Span>? = null,
    @SerializedName("LayoutConfig")
    val layoutConfig: LayoutConfig? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            sections?.let {
                writeInt(1)
                writeInt(it.size)
                // For two sections the stream is 1, 2 and then both section records. A null list
                // writes a lone 0, while an empty list writes 1, 0 and so stays empty on the way
                // back.
                it.forEach { section -> section.writeToParcel(this, flags) }
            } ?: writeInt(0)
            
            spans?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { span -> span.writeToParcel(this, flags) }
            } ?: writeInt(0)
            
            layoutConfig?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickLinksSectionResponse> {
            override fun createFromParcel(parcel: Parcel): QuickLinksSectionResponse {
                return QuickLinksSectionResponse(
                    parcel.readInt().let { 
                        // The count read here sizes the ArrayList and drives the loop, so it must
                        // be the same int that was written after the marker.
                        if (it == 0) null else parcel.readInt().let { size ->
                            ArrayList<QuickLinksSection>(size).apply { 
                                repeat(size) { add(QuickLinksSection.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    },
                    parcel.readInt().let { 
                        if (it == 0) null else parcel.readInt().let { size ->
                            ArrayList<Span>(size).apply { 
                                repeat(size) { add(Span.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    },
                    parcel.readInt().let { 
                        if (it == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel) 
                    }
                )
            }

            override fun newArray(size: Int): Array<QuickLinksSectionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
