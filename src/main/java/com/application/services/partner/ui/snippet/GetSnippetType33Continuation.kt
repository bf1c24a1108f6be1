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

    /**
     * Builds one image-text snippet per item, all sharing one layout config.
     */
    suspend operator fun invoke(): List<Any> {
        val snippets = mutableListOf<Any>()
        // -1 marks an absent span size and selects the start padding below.
        val spanSize = layoutConfigInput?.spanSize ?: -1

        // This single instance goes to every snippet, so changing it affects all of them.
        val layoutConfig = LayoutConfigData().apply {
            marginStart = R.dimen.sushi_spacing_base
            paddingStart = if (spanSize == -1) R.dimen.sushi_start_padding else R.dimen.sushi_common_span_padding
        }

        // The item's leftImage becomes rightIcon. Absent sizes and insets fall back to dimension
        // resources, and start falls back to 0. GIF loading needs animatedGif to be true.
        config.items?.forEach { item ->
            if (item == null) return@forEach
            val rightIcon = item.leftImage?.let { data ->
                IconData(
                    iconId = data.url,
                    iconTint = data.color?.resolveColor(),
                    width = data.width ?: R.dimen.sushi_height_base,
                    height = data.height ?: R.dimen.sushi_height_base,
                    start = data.start ?: 0,
                    end = data.end ?: R.dimen.sushi_spacing_base,
                    top = data.top ?: R.dimen.sushi_spacing_micro,
                    bottom = data.bottom ?: R.dimen.sushi_spacing_micro,
                    bgImageUrl = data.bgImageUrl,
                    loadAsGif = data.animatedGif == true
                )
            }

            // Icon tags in the title and subtitles are replaced with emoji before markdown
            // parsing.
            snippets.add(
                ImageTextSnippetType33Data(
                    topTag = item.badge?.text?.toTagData(curatorInput.bgConfigHolder),
                    titleData = item.title?.replaceIconTagWithEmoji()?.toMarkdownText(curatorInput.markdownParser)?.apply {
                        layoutConfigData = LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_pico
                            marginBottom = R.dimen.sushi_spacing_pico
                        }
                    },
                    subtitle1Data = item.subtitle1?.replaceIconTagWithEmoji()?.toMarkdownText(curatorInput.markdownParser)?.apply {
                        layoutConfigData = LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_pico
                        }
                    },
                    subtitle2Data = item.subtitle2?.replaceIconTagWithEmoji()?.toMarkdownText(curatorInput.markdownParser)?.apply {
                        layoutConfigData = LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_pico
                        }
                    },
                    endIconData = rightIcon,
                    bgConfigData = curatorInput.bgConfigHolder.getConfig(),
                    layoutConfigData = layoutConfig,
                    clickAction = item.getClickActionData(),
                )
            )
        }
        return snippets
    }
}
