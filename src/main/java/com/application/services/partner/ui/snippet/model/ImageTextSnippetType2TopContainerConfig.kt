/*
 * Carries a title text and a right-hand image that Gson reads from the "title" and "right_image"
 * keys. It is a BaseSnippetConfig subtype whose equality, hash and string form are built from just
 * these two values.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageTextSnippetType2TopContainerConfig(
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("right_image") @Expose val rightImage: ZMImageConfig? = null
) : BaseSnippetConfig() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetType2TopContainerConfig) return false

        if (title != other.title) return false
        if (rightImage != other.rightImage) return false

        return true
    }

    /**
     * Folds both hashes with factor 31, and a null counts as 0, which keeps the hash consistent
     * with equals. With only title set to hash h, the result is 31·h.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageTextSnippetType2TopContainerConfig(title=$title, rightImage=$rightImage)"
    }
}
