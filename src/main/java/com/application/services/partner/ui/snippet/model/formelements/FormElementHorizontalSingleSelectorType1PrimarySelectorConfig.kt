package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.SnippetItemConfig
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ItemSection
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleItemData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A form's single selector: a title over one sideways row of options, one of them selected; a
 * selected option may open a further selector (its childSelector) below.
 */
@Parcelize
class FormElementHorizontalSingleSelectorType1PrimarySelectorConfig(
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("items") @Expose val items: List<FormElementHorizontalSingleSelectorType1ItemConfig?>? = null,
    @SerializedName("config") @Expose val snippetConfig: SnippetItemConfig? = null
) : BaseSnippetConfig(), Parcelable {

    /** The selector's title row on the selector's background; none without a title. */
    suspend fun getTitleData(parser: MarkdownParser, bgConfigData: BgConfigData, title: ZMTextConfig?): ListItem? {
        title ?: return null
        return TitleData(
            id = items?.firstOrNull()?.identity?.id,
            title = title.getTextDataOrMarkdown(parser),
            layoutConfigData = ZMInsetConfig.toLayoutConfigData(margin, padding),
            bgConfigData = bgConfigData
        )
    }

    /** The sideways row of options, the selected one marked; none without options. */
    suspend fun getHorizontalSelectorData(parser: MarkdownParser, bgConfigData: BgConfigData, parent: BaseSnippetConfig): ListItem? {
        val options = items?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: return null
        return ItemSection(
            id = options.first().identity?.id,
            items = options.mapIndexedTo(mutableListOf()) { index, option ->
                TitleItemData(
                    id = option.identity?.id ?: index.toString(),
                    title = option.title?.getTextDataOrMarkdown(parser),
                    isSelected = option.isSelected
                )
            },
            isHorizontalScroll = true,
            layoutConfig = ZMInsetConfig.toLayoutConfigData(parent.margin, parent.padding)
        )
    }
}
