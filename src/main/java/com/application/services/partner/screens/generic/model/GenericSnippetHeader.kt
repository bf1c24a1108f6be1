/*
 * Describes a screen header (button, top and bottom containers, title, subtitle, toolbar image and
 * a collapsible flag) and writes it to a Parcel field by field. Every field is nullable, so each
 * is preceded by an int marker: 0 for null, or 1 for present followed by that object's own parcel
 * data. createFromParcel reads the markers back in exactly the same order, so adding, removing or
 * reordering a field means changing both methods together.
 */
package com.application.services.partner.screens.generic.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericSnippetHeader(
    @Expose @SerializedName("button")
    private val button: ZMButtonConfig?,

    @Expose @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData?,

    @Expose @SerializedName("top_container")
    val topContainerData: TopContainerData?,

    @Expose @SerializedName("title")
    val title: ZMTextConfig?,

    @Expose @SerializedName("subtitle")
    val subTitle: ZMTextConfig?,

    @Expose @SerializedName("image")
    val collapsingToolbarImage: ZMImageConfig?,

    @Expose @SerializedName("is_collapsible")
    val isCollapsible: Boolean? = null
) : Parcelable {

    @Suppress("KotlinConstantConditions")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is button, bottom container, top container, title, subtitle, image,
        // collapsible flag, and this sequence is the parcel format.
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }

        if (bottomContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainerData.writeToParcel(parcel, flags)
        }

        if (topContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainerData.writeToParcel(parcel, flags)
        }

        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subTitle.writeToParcel(parcel, flags)
        }
        if (collapsingToolbarImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collapsingToolbarImage.writeToParcel(parcel, flags)
        }
        // A Boolean takes up to two ints here: true gives 1 then 1, false gives 1 then 0, and null
        // gives a single 0.
        if (isCollapsible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCollapsible) 1 else 0)
        }
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericSnippetHeader> {
        override fun createFromParcel(parcel: Parcel): GenericSnippetHeader {
            // Kotlin evaluates named arguments in the order they are written, so each
            // parcel.readInt() below consumes the marker for the field it sits in, and moving an
            // argument would shift every later read.
            return GenericSnippetHeader(
                button = if (parcel.readInt() == 0) {
                    null
                } else {
                    ZMButtonConfig.CREATOR.createFromParcel(parcel)
                },
                bottomContainerData = if (parcel.readInt() == 0) {
                    null
                } else {
                    BottomContainerData.CREATOR.createFromParcel(parcel)
                },
                topContainerData = if (parcel.readInt() == 0) {
                    null
                } else {
                    TopContainerData.CREATOR.createFromParcel(parcel)
                },
                title = if (parcel.readInt() == 0) {
                    null
                } else {
                    ZMTextConfig.CREATOR.createFromParcel(parcel)
                },
                subTitle = if (parcel.readInt() == 0) {
                    null
                } else {
                    ZMTextConfig.CREATOR.createFromParcel(parcel)
                },
                collapsingToolbarImage = if (parcel.readInt() == 0) {
                    null
                } else {
                    ZMImageConfig.CREATOR.createFromParcel(parcel)
                },
                isCollapsible = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        /**
         * Returns a typed array of the given size with every slot null, as the Creator contract
         * expects for bulk unparcelling.
         */
        override fun newArray(size: Int): Array<GenericSnippetHeader?> {
            return arrayOfNulls(size)
        }
    }
}
