/*
 * Models one option of a checkbox or radio input as a sealed Parcelable with two data subclasses,
 * each holding a display text, a required value, an optional key and a mutable selected flag.
 * Every accessor is overridden in the subclasses to read the subclass's own copy of these fields,
 * so the state lives in the concrete item. Each subclass writes its fields to a Parcel in a fixed
 * order, and its CREATOR reads them back in that same order.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable

sealed class InputSelectionItem(
    private val displayText: String?,
    private val value: String,
    private val key: String? = null,
    private var isSelected: Boolean = false
) : Parcelable {

    open fun getValue(): String {
        return value
    }

    open fun getDisplayText(): String? {
        return displayText
    }

    open fun getKey(): String? {
        return key
    }

    open fun isSelected(): Boolean {
        return isSelected
    }
    open fun setSelected(value: Boolean) {
        isSelected = value
    }

    /**
     * A data class, so equals and hashCode cover all four fields, isSelected included; toggling
     * selection changes an item's hash, which matters if items sit in a HashSet or serve as map
     * keys.
     */
    data class CheckboxSelectionItem(
        private val displayText: String?,
        private val value: String,
        private val key: String? = null,
        private var isSelected: Boolean = false
    ) : InputSelectionItem(displayText, value, key, isSelected) {
        override fun getValue(): String {
            return value
        }

        override fun getDisplayText(): String? {
            return displayText
        }

        override fun getKey(): String? {
            return key
        }

        override fun isSelected(): Boolean {
            return isSelected
        }
        override fun setSelected(value: Boolean) {
            isSelected = value
        }
        /**
         * Field order here must match createFromParcel: displayText, value, key, then the flag as
         * an int (true writes 1, false writes 0).
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(displayText)
            out.writeString(value)
            out.writeString(key)
            out.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CheckboxSelectionItem> = object : Parcelable.Creator<CheckboxSelectionItem> {
                // Reads the four fields in write order; value is forced non-null with !!, which
                // holds because writeToParcel wrote a non-null value, and any nonzero int is read
                // as selected.
                override fun createFromParcel(parcel: Parcel): CheckboxSelectionItem {
                    return CheckboxSelectionItem(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                // Returns an array of the requested size filled with nulls, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<CheckboxSelectionItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same fields and Parcel format as CheckboxSelectionItem; only the type differs, so a when
     * over the sealed class can tell the two kinds apart.
     */
    data class RadioSelectionItem(
        private val displayText: String?,
        private val value: String,
        private val key: String? = null,
        private var isSelected: Boolean = false
    ) : InputSelectionItem(displayText, value, key, isSelected) {
        override fun getValue(): String {
            return value
        }

        override fun getDisplayText(): String? {
            return displayText
        }

        override fun getKey(): String? {
            return key
        }

        override fun isSelected(): Boolean {
            return isSelected
        }

        override fun setSelected(value: Boolean) {
            isSelected = value
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(displayText)
            out.writeString(value)
            out.writeString(key)
            out.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<RadioSelectionItem> = object : Parcelable.Creator<RadioSelectionItem> {
                // Mirrors CheckboxSelectionItem's reader; changing the write order in either class
                // without its reader breaks only that class's round trip.
                override fun createFromParcel(parcel: Parcel): RadioSelectionItem {
                    return RadioSelectionItem(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<RadioSelectionItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
