/*
 * Wraps the item list read from the "items" key and makes it Parcelable through Parcelize.
 * Equality and hashing defer to the list, so two configs match only when their items are equal and
 * in the same order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ImageTextSnippetType33Config (
        @SerializedName("items") @Expose val items: List<ImageTextSnippetType33Item?>? = null) : Parcelable{

        override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetType33Config) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, and equals treats it as different from an empty list.
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ImageTextSnippetType33Config(items=$items)"
    }
}
