/*
 * Turns a selection form config, read from JSON through Gson field names, into a flat list of
 * recycler rows. getVRData does the work on the Default dispatcher. It adds the optional top
 * container with a separator and expands each non-null item through buildItems. It then applies
 * border spacing and puts the parent selector first. buildItems picks a checkbox row from
 * buildItemRenderer when isMultiSelect is true, or a radio row otherwise, and wraps it in optional
 * separators that share one background config.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.FormSeparatorTask
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetDataProvider
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * Each property maps to the JSON key in its SerializedName. minSelectionCount reaches only the
 * checkbox rows of multi-select items, and the parent selector row always gets 0. Parcelize lets
 * the whole config be written to a Parcel.
 */
@Parcelize
data class FormElementSelectionType1Config(
    @SerializedName("is_multi_select")
    @Expose
    val isMultiSelect: Boolean = false,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("items")
    @Expose
    val items: List<FormElementSelectionType1ItemConfig?>? = null,
    @SerializedName("parent_selector")
    @Expose
    val parentSelector: FormElementSelectionType1ItemConfig? = null,
    @SerializedName("min_selection_count")
    @Expose
    val minSelectionCount: Int = 0
) : BaseSnippetConfig(), SnippetDataProvider, Parcelable {

    /**
     * Rows come out in this order: the parent selector if present, then the top container and its
     * separator, then each item's top separator, row and bottom separator; the outer corners of the
     * first and last row with a background are rounded by the border width.
     */
    override suspend fun getVRData(
        snippetConfigToMarkdownParserHelper: SnippetCuratorHelper,
        ctcGenericMarkdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData?,
        snippetCurator: SnippetCurator
    ): List<ListItem?>? {
        // The list is built on the Default dispatcher, and the caller gets the finished list back
        // in its own context.
        return withContext(Dispatchers.Default) {
            val vrData = mutableListOf<ListItem?>()
            if (topContainer != null) {
                // The top container's background is computed once and shared by the container row
                // and its separator.
                val topContainerBgConfig = SnippetCuratorHelper.buildBackgroundConfig(
                    topContainer, this@FormElementSelectionType1Config, false
                )
                // The cast lets bgConfigData be set on the built snippet.
                val topContainerData = snippetConfigToMarkdownParserHelper.buildTopContainerSnippet(
                    topContainer, ctcGenericMarkdownParser, false
                ) as LeftImageWithTitleAndIconData
                topContainerData.bgConfigData = topContainerBgConfig
                vrData.add(topContainerData)
                // FormSeparatorTask is run as the withContext block, and its result is cast to a
                // line separator.
                val separator = withContext(Dispatchers.Default, FormSeparatorTask()) as LineSeparatorData
                // The separator gets a copy, so it and the container row do not hold the same
                // config object.
                separator.bgConfigData = topContainerBgConfig.copy()
                vrData.add(separator)
            }
            // Null entries are skipped, and each remaining item adds its rows in the order of
            // items.
            items?.forEach {
                if (it != null) {
                    vrData.addAll(
                        buildItems(
                            it,
                            ctcGenericMarkdownParser, snippetConfigToMarkdownParserHelper, isMultiSelect, minSelectionCount
                        )
                    )
                }
            }
            // This runs before the parent selector is inserted, so that row's corners are not
            // rounded here.
            SnippetCuratorHelper.applyBorderSpacing(vrData.filterNotNull(), this@FormElementSelectionType1Config)
            // The parent selector goes on top as a "select all" checkbox.
            parentSelector?.let { item -> vrData.add(0, buildItemRenderer(item, ctcGenericMarkdownParser, item.resolveGradientConfig(null), "SELECT_ALL", 0)) }
            // A read-only copy of the built rows is returned.
            vrData.toList()
        }
    }

    /**
     * Builds a checkbox row. Items of a multi-select list call it with a null uid and the form's
     * minSelectionCount. The parent selector calls it with the uid "SELECT_ALL" and a minimum of
     * 0. A null background falls back to BgConfigData.createDefault().
     */
    private suspend fun buildItemRenderer(
        item: FormElementSelectionType1ItemConfig,
        ctcGenericMarkdownParser: MarkdownParser,
        itemZataBgConfigData: BgConfigData?,
        uid: Any?,
        minSelectionCount: Int = 0
    ): TextWithRightCheckboxModel {
        return TextWithRightCheckboxModel(
            item.title?.getValue(),
            item.title?.getTextDataOrMarkdown(ctcGenericMarkdownParser),
            subTitle = item.subtitle?.getTextDataOrMarkdown(ctcGenericMarkdownParser),
            isSelected = item.isSelected,
            extraData = uid,
            isEnabled = !item.isDisabled,
            layoutConfigData = ZMInsetConfig.toLayoutConfigData(item.margin, item.padding),
            bgConfigData = itemZataBgConfigData ?: BgConfigData.createDefault(),
            minSelectionCount = minSelectionCount,
            identity = item.identity
        )
    }

    /**
     * Returns one to three rows for a single item: an optional top separator, the selection row
     * and an optional bottom separator.
     */
    private suspend fun buildItems(
        item: FormElementSelectionType1ItemConfig,
        ctcGenericMarkdownParser: MarkdownParser,
        snippetConfigToMarkdownParserHelper: SnippetCuratorHelper,
        isMultiSelect: Boolean,
        minSelectionCount: Int
    ): List<ListItem?> {
        // If the built padding is [12, 8, 12, 8], the rows get [12, 0, 12, femto]. A missing
        // padding list or entry becomes 0.
        val itemsData = mutableListOf<ListItem?>()
        // One background config serves the row and its separators. The top margin is cleared and
        // the bottom margin set to femto spacing (in pixels).
        val containerBgConfig = SnippetCuratorHelper.buildBackgroundConfig(item, this, false).let { bg ->
            bg.copy(padding = listOf(bg.padding?.getOrNull(0) ?: 0, 0, bg.padding?.getOrNull(2) ?: 0,
                ResourceUtils.getDimensionOffset(R.dimen.sushi_spacing_femto)))
        }
        // A top separator is added only when both snippetItemConfig and its topSeparator are
        // non-null, and it gets its own copy of the background.
        item.snippetItemConfig?.topSeparator?.let {
            itemsData.add(it.toLineSeparatorData(null).apply { bgConfigData = containerBgConfig.copy() })
        }
        // In multi-select mode each item becomes a checkbox row. Otherwise it becomes a radio row,
        // which gets neither extraData nor minSelectionCount.
        if (isMultiSelect) {
            itemsData.add(
                buildItemRenderer(
                    item,
                    ctcGenericMarkdownParser, containerBgConfig, null, minSelectionCount)
            )
        } else {
            // The radio row takes containerBgConfig itself, not a copy, and has no default
            // fallback.
            itemsData.add(
                TextWithRightRadioModel(
                    item.title?.getValue(),
                    item.title?.getTextDataOrMarkdown(ctcGenericMarkdownParser),
                    item.subtitle?.getTextDataOrMarkdown(ctcGenericMarkdownParser),
                    isSelected = item.isSelected,
                    layoutConfigData = ZMInsetConfig.toLayoutConfigData(item.margin, item.padding),
                    bgConfigData = containerBgConfig,
                    identity = item.identity
                )
            )
        }
        // The bottom separator follows the same rule as the top one and gets its own copy of the
        // background.
        item.snippetItemConfig?.bottomSeparator?.let {
            itemsData.add(it.toLineSeparatorData(null).apply { bgConfigData = containerBgConfig.copy() })
        }

        // For an item with both separators the list holds three rows, and for one with none it
        // holds only the selection row.
        return itemsData.toList()
    }

}
