package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Multiline text snippet type 12: a header title over rows of image, title and subtitle, and a bottom title under a separator. */
class ZMultilineTextSnippetDataType12(
    val title: ZTextData? = null,
    val items: List<Item>? = null,
    val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), RecyclerItemData {
    /** What a tap on the snippet goes to (the generic listing sets them). */
    var primaryInteraction: MultilineTextSnippetType12View.Interaction? = null
    var secondaryInteraction: MultilineTextSnippetType12View.Interaction? = null

    /** One row: an image beside a title and subtitle. */
    class Item(
        val image: ImageData? = null,
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null
    )

    /** The bottom section's title. */
    class BottomContainer(val title: ZTextData? = null)
}
