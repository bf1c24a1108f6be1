/*
 * Groups the top container's image, right tag, sticky title, gradient and separator, each optional
 * and defaulting to null. It implements Serializable, so Java serialization also needs each of
 * these field types to be serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class ZV3Type32TopContainerData(
    val image: ImageData? = null,
    val rightTag: TagData? = null,
    val stickyTitleData: TextData? = null,
    val gradientColorData: GradientColorData? = null,
    val separator: SnippetConfigSeparator? = null,
) : Serializable {
    /**
     * The empty companion object allows extension functions on its Companion.
     */
    companion object
}
