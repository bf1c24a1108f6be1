/*
 * Builds one ImageTextSnippetType33Data per non-null config item, with a markdown-aware title and
 * two subtitles, the item's image shown as an end icon, and the default background. All cards
 * share one LayoutConfigData built before the loop, and its start padding depends on whether a
 * span size was given.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType33Config
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData

class GetSnippetType33Continuation(
    private val layoutConfigInput: SnippetLayoutConfigData?,
    private val config: ImageTextSnippetType33Config,
    private val curatorInput: SnippetCurator,
) {

    suspend operator fun invoke(): List<Any> {
        val snippets = mutableListOf<Any>()
        val spanSize = layoutConfigInput?.spanSize ?: -1

        // This single instance is passed to every card, so changing it after the loop would change
        // them all.
        val layoutConfig = LayoutConfigData().apply {
            marginStart = R.dimen.sushi_spacing_base
            // A span size of -1, meaning none was given, gets the start padding dimension; any
            // other span, such as 2, gets the common span padding.
            paddingStart = if (spanSize == -1) R.dimen.sushi_start_padding else R.dimen.sushi_common_span_padding
        }

        // The item's leftImage becomes rightIcon. Absent sizes fall back to dimension resources; the
        // insets are fixed, start 0.
        config.items?.forEach { item ->
            if (item == null) return@forEach
            // The image width serves as both iconSize and layout width; an item with no leftImage
            // yields null, which is passed as endIconData.
            val rightIcon = item.leftImage?.let { data ->
                IconData(
                    url = data.getUrl(),
                    iconSize = data.width?.toInt() ?: R.dimen.sushi_height_base,
                    iconColor = 0,
                    layoutConfigData = LayoutConfigData(
                        width = data.width?.toInt() ?: R.dimen.sushi_height_base,
                        height = data.height?.toInt() ?: R.dimen.sushi_height_base,
                        marginStart = 0,
                        marginEnd = R.dimen.sushi_spacing_base,
                        marginTop = R.dimen.sushi_spacing_micro,
                        marginBottom = R.dimen.sushi_spacing_micro,
                    ),
                )
            }

            // The title and subtitles are read as markdown where their config says so.
            snippets.add(
                ImageTextSnippetType33Data(
                    titleData = item.title?.toTextData(curatorInput.markdownParser)?.apply {
                        // The title gets pico margins above and below, while each subtitle below
                        // gets only a pico top margin, so the three texts are spaced by pico
                        // margins.
                        layoutConfigData = LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_pico
                            marginBottom = R.dimen.sushi_spacing_pico
                        }
                    },
                    subtitle1Data = item.subtitle1?.toTextData(curatorInput.markdownParser)?.apply {
                        layoutConfigData = LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_pico
                        }
                    },
                    subtitle2Data = item.subtitle2?.toTextData(curatorInput.markdownParser)?.apply {
                        layoutConfigData = LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_pico
                        }
                    },
                    endIconData = rightIcon,
                    bgConfigData = SnippetCuratorHelper.createDefaultBgConfig(),
                    layoutConfigData = layoutConfig,
                    clickAction = item.getClickActionData(),
                )
            )
        }
        // A null items list yields an empty list, and no section wrapper is added whatever the
        // layout type.
        return snippets
    }
}
