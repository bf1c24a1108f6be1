package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The content of a restaurant card: image, click action and background, with the card parts only
 * some cards have (null when a card has none).
 */
interface ResCardData {
    var bgColor: ColorData?
    val clickAction: ActionItemData?
    val imageData: ImageData?
    fun getTitle(): TextData2? = null
    fun getTopTitle(): TextData2? = null
    fun getSecondaryRightButton(): ToggleButtonData? = null
    fun getInActiveFlag(): Boolean? = null
    fun getIsInteractive(): Boolean? = null
    fun getRatingSnippets(): List<RatingSnippetItemData>? = null
}
