/*
 * Builds image-text cards from an ImageTextSnippetType33Config, one ImageTextSnippetType33Data per
 * non-null item, with title and subtitle text read through the curator's markdown parser. The
 * layout input's type picks both the result's shape and the card margins: for "carousel" all cards
 * go into one ItemSection, otherwise the cards are returned as a flat list.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType33Config
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.snippet.ItemSection
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class GetSnippetType30Continuation(private val curatorInput: SnippetCurator,
                                   private val config: ImageTextSnippetType33Config,
                                   private val layoutConfigInput: SnippetLayoutConfigData?) {

    suspend operator fun invoke(): List<Any> {
        val type = layoutConfigInput?.type
        // Only the exact string "carousel" counts; a null layout input or any other type gives the
        // flat list.
        val isCarousel = type == "carousel"
        val snippets = mutableListOf<ListItem>()

        // With no items the method ends here with an empty list, still wrapped in an empty
        // ItemSection in carousel mode.
        config.items ?: return if (isCarousel) {
            listOf(
                ItemSection(
                    id = config.hashCode().toString(),
                    items = snippets,
                    layoutConfig = LayoutConfigData().apply {
                        paddingEnd = R.dimen.sushi_spacing_base
                    })
            )
        } else {
            snippets
        }

        // Null entries are skipped, so the result can hold fewer cards than config.items has.
        config.items?.forEach { item ->
            if (item == null) return@forEach
            val imageData = item.leftImage?.toImageData()

            val titleData = item.title?.parseTextData(curatorInput.markdownParser)?.apply {
                layoutConfigData = LayoutConfigData().apply {
                    marginEnd = R.dimen.sushi_spacing_base
                }
            }

            val subtitle1Data = item.subtitle1?.parseTextData(curatorInput.markdownParser)

            // This is -1 when no span size is given (the card's full width), and it is passed on as its width.
            val spanSize = layoutConfigInput?.spanSize ?: -1

            val baseBgConfig = SnippetCuratorHelper.createDefaultBgConfig()
            // Item background values override the default: stroke color falls back to 0 and
            // background color to the default's. Elevation is turned into pixels with
            // SpacingConfig.toPx when it parses as an integer, otherwise the card view default
            // elevation dimension is used.
            val bgConfig = baseBgConfig.copy(
                strokeColor = item.background?.strokeColor?.resolveColor() ?: 0,
                bgColor = item.background?.bgColor?.resolveColor() ?: baseBgConfig.bgColor,
                elevation = item.background?.elevation?.toIntOrNull()?.let { SpacingConfig.toPx(it) } ?: R.dimen.cardview_default_elevation,
            )
            snippets.add(
                ImageTextSnippetType33Data(
                    startImageData = imageData,
                    titleData = titleData,
                    subtitle1Data = subtitle1Data,
                    width = spanSize,
                    clickAction = item.getClickActionData(),
                    layoutConfigData = SnippetCuratorHelper.createMacroPaddingLayout().apply {
                        paddingTop = R.dimen.sushi_spacing_macro
                        paddingBottom = R.dimen.sushi_spacing_macro
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingEnd = R.dimen.sushi_spacing_base
                        marginStart = R.dimen.sushi_spacing_femto
                        // Carousel cards get base spacing at their end and femto spacing at the
                        // bottom; list cards get the reverse, with base spacing below each card.
                        marginEnd = if (isCarousel) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                        marginBottom = if (isCarousel) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base
                    },
                    bgConfigData = bgConfig
                )
            )
        }
        // Same wrapping as the empty case above, with the section id taken from the config's hash
        // code.
        return if (isCarousel) {
            listOf(
                ItemSection(
                    id = config.hashCode().toString(),
                    items = snippets,
                    layoutConfig = LayoutConfigData().apply {
                        paddingEnd = R.dimen.sushi_spacing_base
                    })
            )
        } else {
            snippets
        }
    }
}
