package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.text.ZTagData
import java.io.Serializable

/**
 * Model including title, subtitle and image data with tag data
 *
 */
data class ZOrderHistorySnippetTitleContainer(
    val titleData: TextDataFactory? = null,
    val subtitleData: TextDataFactory? = null,
    val imageData: ImageData2? = null,
    val tagData: ZTagData? = null,
    val clickAction: ActionItemData? = null
) : Serializable {
    companion object {
        /**
         * Builds the display model from the API model (title with type 13, subtitle with type 34);
         * returns null for a null container.
         */
        fun fromOrderHistoryTitleContainer(container: OrderHistorySnippetTitleContainer?): ZOrderHistorySnippetTitleContainer? {
            // Inside run, titleData, subtitleData, imageData and tagData read the API container's
            // fields; a null container skips the block.
            return container?.run {
                // The image passes through unchanged because both models use ImageData2; only text
                // and tag fields are converted.
                ZOrderHistorySnippetTitleContainer(
                    titleData = TextDataFactory.create(13, titleData),
                    subtitleData = TextDataFactory.create(34, subtitleData),
                    imageData = imageData,
                    tagData = ZTagData.create(tagData, type = 1),
                    clickAction = clickAction
                )
            }
        }
    }
}
