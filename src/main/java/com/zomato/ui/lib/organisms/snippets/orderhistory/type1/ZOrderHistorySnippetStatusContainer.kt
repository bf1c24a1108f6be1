package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Status container model:
 *      bottomTitle: status text
 *      imageData: status image
 *      rightButton: right button
 *      ratingSnippetData: rating data
 *      bgColor, borderColor: container colors
 */
data class ZOrderHistorySnippetStatusContainer(
    val bottomTitle: TextDataFactory? = null,
    val imageData: ImageData? = null,
    val rightButton: ButtonData? = null,
    val ratingSnippetData: RatingSnippetItemData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val clickAction: ActionItemData? = null
) : Serializable  {
    /**
     * An empty companion lets conversion helpers be declared as extensions on it and called
     * through the class name.
     */
    companion object
}
