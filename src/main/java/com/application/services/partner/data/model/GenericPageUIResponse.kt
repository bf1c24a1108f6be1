/*
 * GenericPageUIResponse holds a page's content as Gson reads it from JSON: a title, a closeable
 * flag, two snippet lists, two buttons, a string map, a button orientation and bottom text. It can
 * also be built from an OpenBottomSheetAction. It is passed between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the nine fields in the same
 * order. Each nullable field starts with an int flag (0 for null, 1 for present), and lists and
 * the map also carry a size. equals, hashCode and toString each cover all nine fields.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills primaryButton from either "primary_button" or "bottom_button". bottomText has no
 * default value, so every caller must pass it, even if only as null.
 */
class GenericPageUIResponse(
    @field:SerializedName("page_title") @field:Expose val pageTitle: ZMTextConfig? = null,
    @field:SerializedName("closeable") @field:Expose val closeable: Boolean? = null,
    @field:SerializedName("snippets") @field:Expose val snippets: List<SnippetData>? = null,
    @field:SerializedName("results") @field:Expose val snippetList: List<GenericSnippetData?>? = null,
    @field:SerializedName(value = "primary_button", alternate = ["bottom_button"]) @field:Expose val primaryButton: ZMButtonConfig? = null,
    @field:SerializedName("secondary_button") @field:Expose val secondaryButton: ZMButtonConfig? = null,
    @field:SerializedName("extra_data") @field:Expose val extraData: Map<String, String>? = null,
    @field:SerializedName("button_orientation") @field:Expose val buttonOrientation: String? = null,
    @field:SerializedName("bottom_text") @field:Expose val bottomText: ZMTextConfig?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GenericPageUIResponse?> =
            object : android.os.Parcelable.Creator<GenericPageUIResponse?> {
                // Elements and map entries are read back as written, without null checks
                @Suppress("UNCHECKED_CAST")
                public override fun createFromParcel(parcel: android.os.Parcel): GenericPageUIResponse? {
                    // Kotlin evaluates constructor arguments from left to right, so the parcel
                    // reads happen in parameter order. That order must match the write order in
                    // writeToParcel.
                    return GenericPageUIResponse(
                        if ((parcel.readInt() == 0)) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                        if ((parcel.readInt() == 0)) null else parcel.readInt() != 0,
                        if ((parcel.readInt() == 0)) {
                            // A flag of 0 means the list was null when it was written, so no size
                            // or elements follow it.
                            null
                        } else {
                            // The size written by writeToParcel comes first, then one entry per
                            // element. For example, a size of 3 makes the loop below read three
                            // parcelables.
                            val listSize: Int = parcel.readInt()
                            // Each element is read with this class's class loader, because
                            // writeParcelable stored each element's class name alongside it.
                            val list: java.util.ArrayList<SnippetData?> = java.util.ArrayList<SnippetData?>(listSize)
                            var i: Int = 0
                            while (i != listSize) {
                                i++
                                list.add(
                                    parcel.readParcelable<SnippetData>(GenericPageUIResponse::class.java.classLoader)
                                )
                            }
                            list as List<SnippetData>
                        },
                        if ((parcel.readInt() == 0)) {
                            null
                        } else {
                            // Unlike the list above, each entry here carries its own 0/1 flag.
                            // This lets null entries in snippetList come back as null at the same
                            // index.
                            val listSize: Int = parcel.readInt()
                            val list: java.util.ArrayList<GenericSnippetData?> =
                                java.util.ArrayList<GenericSnippetData?>(listSize)
                            var i: Int = 0
                            while (i != listSize) {
                                i++
                                list.add(
                                    if ((parcel.readInt() == 0)) null else GenericSnippetData.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                            list
                        },
                        if ((parcel.readInt() == 0)) null else ZMButtonConfig.CREATOR.createFromParcel(
                            parcel
                        ),
                        if ((parcel.readInt() == 0)) null else ZMButtonConfig.CREATOR.createFromParcel(
                            parcel
                        ),
                        if ((parcel.readInt() == 0)) {
                            null
                        } else {
                            // Entries come back in the order they were written, as key string then
                            // value string, and LinkedHashMap keeps that order. For example,
                            // {"a":"1"} arrives as flag 1, size 1, "a", "1".
                            val mapLength: Int = parcel.readInt()
                            val map: java.util.LinkedHashMap<String?, String?> =
                                java.util.LinkedHashMap<String?, String?>(mapLength)
                            var i: Int = 0
                            while (i != mapLength) {
                                i++
                                map.put(parcel.readString(), parcel.readString())
                            }
                            map as Map<String, String>
                        },
                        parcel.readString(),
                        if ((parcel.readInt() == 0)) null else ZMTextConfig.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                // This returns an array of the requested length with every slot null, for use when
                // arrays of this type are unparcelled.
                public override fun newArray(size: Int): Array<GenericPageUIResponse?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * These are the expected values for buttonOrientation. The field itself is a plain String,
         * and nothing in this class checks it against these values.
         */
        const val BUTTON_ORIENTATION_HORIZONTAL: String = "horizontal"
        const val BUTTON_ORIENTATION_VERTICAL: String = "vertical"

        /**
         * Each field is copied straight from the action, except that action.snippets becomes
         * snippetList and snippets stays null. If action.snippets is null, snippetList is null
         * too. Each entry becomes a GenericSnippetData built from its layoutConfig, with its
         * payload copied across. A null entry gives GenericSnippetData(null) with a null payload.
         */
        public fun fromBottomSheetAction(action: OpenBottomSheetAction): GenericPageUIResponse =
            GenericPageUIResponse(
                pageTitle = action.pageTitle,
                closeable = action.closeable,
                snippetList = action.snippets?.map {
                    GenericSnippetData(it?.layoutConfig).apply {
                        payload = it?.payload
                    }
                },
                primaryButton = action.primaryButton,
                secondaryButton = action.secondaryButton,
                extraData = action.extraData,
                buttonOrientation = action.buttonOrientation,
                bottomText = action.bottomText,
            )
    }

    /**
     * This returns 0 because the parcel carries no file descriptors.
     */
    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field that is added or moved here must be added or moved at the same position in
     * createFromParcel. Otherwise every later read picks up the wrong bytes.
     */
    public override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(if ((pageTitle == null)) 0 else 1)
        if (!(pageTitle == null)) {
            pageTitle.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints: the presence flag, then 1 or 0. So closeable=false writes 1,
        // 0, and null writes only 0.
        parcel.writeInt(if ((closeable == null)) 0 else 1)
        if (!(closeable == null)) {
            parcel.writeInt(if (closeable) 1 else 0)
        }
        parcel.writeInt(
            if ((snippets == null)) 0 else 1
        )
        if (!(snippets == null)) {
            parcel.writeInt(snippets.size)
            for (elem in snippets) {
                // writeParcelable records each element's class, so the reader can rebuild
                // whichever SnippetData type was written.
                parcel.writeParcelable(elem, flags)
            }
        }
        parcel.writeInt(
            if ((snippetList == null)) 0 else 1
        )
        if (!(snippetList == null)) {
            parcel.writeInt(snippetList.size)
            for (elem in snippetList) {
                // This per-element flag is what allows snippetList to hold null entries.
                parcel.writeInt(if ((elem == null)) 0 else 1)
                if (!(elem == null)) {
                    elem.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(
            if ((primaryButton == null)) 0 else 1
        )
        if (!(primaryButton == null)) {
            primaryButton.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if ((secondaryButton == null)) 0 else 1)
        if (!(secondaryButton == null)) {
            secondaryButton.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if ((extraData == null)) 0 else 1)
        if (!(extraData == null)) {
            // The map size is written before its entries, so the reader knows how many key/value
            // pairs to read.
            parcel.writeInt(extraData.size)
            for ((key, value) in extraData) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        // buttonOrientation has no presence flag, because writeString encodes null itself and
        // readString returns it as null.
        parcel.writeString(buttonOrientation)
        parcel.writeInt(if ((bottomText == null)) 0 else 1)
        if (!(bottomText == null)) {
            bottomText.writeToParcel(parcel, flags)
        }
    }

    @Override
    public override fun toString(): String {
        // The text is built in three appends and lists all nine fields in declaration order.
        var result: String =
            "GenericPageUIResponse(pageTitle=" + this.pageTitle + ", closeable=" + this.closeable + ", snippets=" + this.snippets + ""
        result += ", snippetList=" + this.snippetList + ", primaryButton=" + this.primaryButton + ", secondaryButton=" + this.secondaryButton + ", "
        result += "extraData=" + this.extraData + ", buttonOrientation=" + this.buttonOrientation + ", bottomText=" + this.bottomText + ")"
        return result
    }

    public override fun hashCode(): Int {
        // A null field adds 0. Each step multiplies by 31 before adding the next field, so the
        // result depends on field order, and an object with all fields null hashes to 0. The
        // fields are the same ones equals compares, which keeps equal objects at equal hashes.
        var result: Int =
            if ((pageTitle == null)) 0 else pageTitle.hashCode()
        result = result * 31 + (if ((closeable == null)) 0 else closeable.hashCode())
        result = result * 31 + (if ((snippets == null)) 0 else snippets.hashCode())
        result = result * 31 + (if ((snippetList == null)) 0 else snippetList.hashCode())
        result = result * 31 + (if ((primaryButton == null)) 0 else primaryButton.hashCode())
        result = result * 31 + (if ((secondaryButton == null)) 0 else secondaryButton.hashCode())
        result = result * 31 + (if ((extraData == null)) 0 else extraData.hashCode())
        result = result * 31 + (if ((buttonOrientation == null)) 0 else buttonOrientation.hashCode())
        result = result * 31 + (if ((bottomText == null)) 0 else bottomText.hashCode())
        return result
    }

    @Override
    public override fun equals(other: Any?): Boolean {
        // The identity check returns early. After that, Kotlin's == compares each pair with equals
        // and handles nulls, and lists and the map compare element by element.
        if (this === other) {
            return true
        }
        if (!(other is GenericPageUIResponse)) {
            return false
        }
        val response: GenericPageUIResponse = other
        if (!(this.pageTitle == response.pageTitle)) {
            return false
        }
        if (!(this.closeable == response.closeable)) {
            return false
        }
        if (!(this.snippets == response.snippets)) {
            return false
        }
        if (!(this.snippetList == response.snippetList)) {
            return false
        }
        if (!(this.primaryButton == response.primaryButton)) {
            return false
        }
        if (!(this.secondaryButton == response.secondaryButton)) {
            return false
        }
        if (!(this.extraData == response.extraData)) {
            return false
        }
        if (!(this.buttonOrientation == response.buttonOrientation)) {
            return false
        }
        if (!(this.bottomText == response.bottomText)) {
            return false
        }
        return true
    }
}
