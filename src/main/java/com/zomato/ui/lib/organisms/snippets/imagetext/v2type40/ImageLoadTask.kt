package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getSafely

/**
 * Loads the card's single top image into its image view, sized by ImageLoadTarget; setData posts it
 * so that it runs after the image container's new height is applied. A card outside an activity
 * loads nothing.
 */
class ImageLoadTask(
    private val snippet: ZV2ImageTextSnippetType40,
    private val data: V2ImageTextSnippetDataType40,
    private val width: Int,
    private val height: Int
) : Runnable {
    override fun run() {
        val activity = ViewUtils2.getActivityFromContext(snippet.context) ?: return
        val url = getSafely(0, data.topContainerData?.images)?.url ?: return
        // A circle is drawn as a square of the image's height, as setData sized its container.
        Glide.with(snippet).load(url).into(ZV2ImageTextSnippetType40.ImageLoadTarget(data, snippet, height, activity, height))
    }
}
