/*
 * Wraps a single optional image, read from the JSON key image, for a snippet's collapsed state.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class CollapsedSnippetData(@Expose @SerializedName("image") val image: ImageData2?) : Serializable {

    /**
     * Prints the field as collapsedImage, though the property is named image.
     */
    override fun toString(): String = "CollapsedSnippetData(collapsedImage=$image)"
}
