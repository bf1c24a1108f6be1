/*
 * Turns a Gson-deserialized snippet config into the flat list of list items that is rendered: an
 * optional header row from the top container, then each item's snippet with its optional top and
 * bottom separators around it. The companion builds the header row and each item's rows. getVRData
 * runs both on the default dispatcher, then rounds the outer corners of the finished block. All
 * rows of one item share that item's background config, so the separators and the snippet draw as
 * one section.
 */
package com.application.services.partner.ui.snippet.model

import android.widget.ImageView

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetDataProvider
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.snippet.TitleSubtitleRightImageData
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A missing key leaves its field null; getVRData then skips the header row or the items.
 */
data class ImageTextSnippetType2Config(
    @Expose
    @SerializedName("top_container")
    val topContainer: ImageTextSnippetType2TopContainerConfig? = null,
    @Expose
    @SerializedName("items")
    val items: List<ImageTextSnippetType2ItemConfig?>? = null
) : BaseSnippetConfig(), SnippetDataProvider {

    companion object {

        /**
         * Zero fallback for the border margin and for corner entries, and, as 0f, for corner
         * radii.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Builds the header row. The title is passed both as a plain value and as text data run
         * through the markdown parser, and the right image is scaled with FIT_END. The background
         * comes from the top container, with bottom padding forced to sushi_spacing_femto.
         */
        private suspend fun buildTitleData(
            config: ImageTextSnippetType2Config,
            topContainer: ImageTextSnippetType2TopContainerConfig,
            parser: MarkdownParser,
            helper: SnippetCuratorHelper
        ) = TitleSubtitleRightImageData(
            title = topContainer.title?.getValue(),
            titleData = topContainer.title?.getTextDataOrMarkdown(parser),
            imageData = topContainer.rightImage?.run {
                toImageData().copy(
                    scaleType = ImageView.ScaleType.FIT_END
                )
            },
            layoutConfigData = ZMInsetConfig.toLayoutConfigData(
                topContainer.margin,
                topContainer.padding
            ),
            containerBgConfigData = SnippetCuratorHelper.buildBackgroundConfig(topContainer, config, false).copy(
                bottomPadding = R.dimen.sushi_spacing_femto
            ),
            trackingData = topContainer.trackingData
        )

        /**
         * Produces one to three rows for an item, always in this order: top separator if
         * configured, the snippet, then bottom separator if configured. For example, an item with
         * only a bottom separator yields [snippet, separator].
         */
        suspend fun buildItems(
            snippetConfig: ImageTextSnippetType2Config,
            item: ImageTextSnippetType2ItemConfig,
            parser: MarkdownParser,
            helper: SnippetCuratorHelper
        ): List<ListItem> = buildList<ListItem> {
            // Computed once per item and reused by every row below, with bottom padding overridden
            // to sushi_spacing_femto.
            val containerBgConfigData = SnippetCuratorHelper.buildBackgroundConfig(
                item,
                snippetConfig,
                false
            ).copy(
                bottomPadding = R.dimen.sushi_spacing_femto,
            )

            // Separators share the item's background
            item.snippetItemConfig?.topSeparator?.let { separator ->
                add(separator.toLineSeparatorData(null).apply {
                    // copy() gives each separator its own instance instead of the one handed to
                    // buildSnippetData.
                    bgConfigData = containerBgConfigData.copy()
                })
            }
            add(item.buildSnippetData(parser, containerBgConfigData))
            item.snippetItemConfig?.bottomSeparator?.let { separator ->
                add(separator.toLineSeparatorData(null).apply {
                    bgConfigData = containerBgConfigData.copy()
                })
            }
        }
    }

    /**
     * Assembles the list and then runs the corner pass. The corner pass has to come after every
     * row is added, because it reads the list's size, first row and last row.
     */
    override suspend fun getVRData(
        snippetCuratorHelper: SnippetCuratorHelper,
        markDownParser: MarkdownParser,
        snippetLayoutConfigData: SnippetLayoutConfigData?,
        snippetCurator: SnippetCurator,
    ) = withContext(Dispatchers.Default) {
        buildList<ListItem> {
            topContainer?.let {
                // A null top container yields no header row.
                buildTitleData(
                    config = this@ImageTextSnippetType2Config,
                    topContainer = it,
                    parser = markDownParser,
                    helper = snippetCuratorHelper,
                )
            }?.let { add(it) }

            // Null entries are skipped; each remaining item appends its rows in order.
            items?.forEach {
                it?.let {
                    buildItems(
                        snippetConfig = this@ImageTextSnippetType2Config,
                        item = it,
                        parser = markDownParser,
                        helper = snippetCuratorHelper,
                    )
                }?.let { addAll(it) }
            }

            // spacing is the pixel size of the dimen chosen from the border margin, which falls
            // back to 0 when borderConfig or its margin is absent. It becomes the corner radius
            // below.
            val spacingRes = SpacingConfig.getSpacingDimenRes(borderConfig?.margin ?: DEFAULT_VALUE)
            val spacing = ResourceUtils2.mContext.resources.getDimension(spacingRes)

            when {
                // This branch is reached only with no header and a single item without separators
                // whose snippet is ImageTextSnippetType33Data. Its container background drops
                // explicit radii, takes spacingRes as bottom padding, and keeps corner entries 0
                // and 2 from bgConfigData while zeroing entries 1 and 3.
                size == 1 && firstOrNull() is ImageTextSnippetType33Data -> {
                    (firstOrNull() as? ImageTextSnippetType33Data)?.apply {
                        containerBgConfigData = containerBgConfigData?.copy(
                            bottomPadding = spacingRes,
                            cornerRadii = null,
                            corners = listOf(
                                bgConfigData.corners.getOrNull(0) ?: DEFAULT_VALUE,
                                DEFAULT_VALUE,
                                bgConfigData.corners.getOrNull(2) ?: DEFAULT_VALUE,
                                DEFAULT_VALUE
                            )
                        )
                    }
                }

                else -> {
                    // Round the top of the first item and the bottom of the last one
                    (firstOrNull() as? BgConfigAccessor)?.apply {
                        // Radii 0-3 become spacing, radii 4-7 keep their prior values or 0f, and
                        // corner entry 1 is cleared. With spacing 8f and no prior radii this gives
                        // [8, 8, 8, 8, 0, 0, 0, 0].
                        bgConfigData = bgConfigData.copy(
                            cornerRadii = listOf(
                                spacing, spacing,
                                spacing, spacing,
                                bgConfigData.cornerRadii?.getOrNull(4) ?: DEFAULT_VALUE.toFloat(),
                                bgConfigData.cornerRadii?.getOrNull(5) ?: DEFAULT_VALUE.toFloat(),
                                bgConfigData.cornerRadii?.getOrNull(6) ?: DEFAULT_VALUE.toFloat(),
                                bgConfigData.cornerRadii?.getOrNull(7) ?: DEFAULT_VALUE.toFloat()
                            ),
                            corners = listOf(
                                bgConfigData.corners.getOrNull(0) ?: DEFAULT_VALUE,
                                DEFAULT_VALUE,
                                bgConfigData.corners.getOrNull(2) ?: DEFAULT_VALUE,
                                bgConfigData.corners.getOrNull(3) ?: DEFAULT_VALUE
                            )
                        )
                    }
                    (lastOrNull() as? ImageTextSnippetType33Data)?.apply {
                        // Mirrors the first-row step on containerBgConfigData: radii 0-3 are kept,
                        // radii 4-7 become spacing, and corner entry 3 is cleared. With two or
                        // more rows this is a different item from the first one. A single row that
                        // is not ImageTextSnippetType33Data fails this cast, so only the first-row
                        // step applies to it.
                        containerBgConfigData = containerBgConfigData?.copy(
                            cornerRadii = listOf(
                                containerBgConfigData?.cornerRadii?.getOrNull(0) ?: DEFAULT_VALUE.toFloat(),
                                containerBgConfigData?.cornerRadii?.getOrNull(1) ?: DEFAULT_VALUE.toFloat(),
                                containerBgConfigData?.cornerRadii?.getOrNull(2) ?: DEFAULT_VALUE.toFloat(),
                                containerBgConfigData?.cornerRadii?.getOrNull(3) ?: DEFAULT_VALUE.toFloat(),
                                spacing, spacing,
                                spacing, spacing
                            ),
                            corners = listOf(
                                containerBgConfigData?.corners?.getOrNull(0) ?: DEFAULT_VALUE,
                                containerBgConfigData?.corners?.getOrNull(1) ?: DEFAULT_VALUE,
                                containerBgConfigData?.corners?.getOrNull(2) ?: DEFAULT_VALUE,
                                DEFAULT_VALUE
                            )
                        )
                    }
                }
            }
        }
    }
}
