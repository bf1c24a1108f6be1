/*
 * Holds a type 60 card in the form the renderer binds. It has the same fields as the Gson-read
 * class, but its title and subtitles are typed TextDataFactory and it has no JSON annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * All constructor fields default to null, so a card with only an id can be built. spanLayoutConfig
 * is the only var here and can be replaced later, while cornerRadius is a val, unlike in the
 * Gson-read class.
 */
data class ZV3ImageTextSnippetDataType60(
    override val id: String? = null,
    val bgImage: ImageData2? = null,
    val topTrailingImage: ImageData2? = null,
    val bottomTrailingImage: ImageData2? = null,
    val titleData: TextDataFactory? = null,
    val subtitleData: TextDataFactory? = null,
    val subtitle2Data: TextDataFactory? = null,
    val button: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val cornerRadius: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, SpanCountProvider, IconTagProvider {

    /** The card's height (px) and how many cards a screen shows, as the network data gives them. */
    var snippetHeight: Int = 0
    /**
     * Because both properties are declared in the body, two cards that differ only in them compare
     * equal, and copy() resets them to 0 and null.
     */
    var visibleCards: Float? = null

    companion object{
    }

}
