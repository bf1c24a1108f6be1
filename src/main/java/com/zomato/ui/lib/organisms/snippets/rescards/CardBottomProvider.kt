package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.listing.TextStripData

/** What a card shows at the bottom of its image and below it: tags, feature image, text strip, and whether its bottom items animate. */
interface CardBottomProvider {
    val imageBottomRightTag: TagData?
    val bottomTags: List<TagData>?
    val rightBottomFeatureImage: ImageData?
    val textStripData: TextStripData?
    val shouldDisableBottomResAnim: Boolean?
}
