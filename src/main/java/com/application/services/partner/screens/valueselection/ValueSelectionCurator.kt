/*
 * Extends the shared snippet curator with two more snippet types, turning radio and checkbox
 * snippets into filter list items. parseSnippet first lets the base class try, so only types the
 * base leaves unhandled reach the cases here. Its return value reports whether the snippet was
 * consumed.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.clickaction.CheckboxSnippetType1
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ValueSelectionCurator(
    markdownParser: MarkdownParser,
    snippetCuratorHelper: SnippetCuratorHelper
) : SnippetCurator(markdownParser, snippetCuratorHelper) {

    override suspend fun parseSnippet(
        snippetData: Any?,
        snippetType: String,
        uiList: MutableList<ListItem>,
        layoutConfig: SnippetLayoutConfigData
    ): Boolean {
        var isDataHandled = super.parseSnippet(snippetData, snippetType, uiList, layoutConfig)
        if (isDataHandled) {
            return isDataHandled
        }

        // Set before the when so that a snippet of a known type whose data has the wrong class
        // still counts as handled while adding nothing to the list.
        isDataHandled = true

        when (snippetType) {
            "radio_snippet_type_1" -> {
                val data = snippetData as? RadioSnippetType1 ?: return isDataHandled

                // Radio items use the label value as both key and filterValue, with filterValue
                // falling back to an empty string. The subtitle becomes the title, and
                // identityConfig fills both identityConfig and extraData.
                uiList.add(
                    FilterTypeItem.FilterRadioItem(
                        key = data.labelConfig?.getValue(),
                        type = "single",
                        filterValue = data.labelConfig?.getValue() ?: "",
                        isSelected = data.isSelected ?: false,
                        title = data.subtitleConfig?.getSpannedValue(),
                        identityConfig = data.identityConfig,
                        extraData = data.identityConfig,
                        extraText = data.extraConfig?.value,
                        clickAction = data.clickAction,
                    ).apply {
                        // Background uses the transparent color from the current theme, with the
                        // femto spacing dimension as corner radius.
                        bgConfigData = BgConfigData(
                            bgColor = ResourceUtils.mContext.resources.getColor(
                                R.color.color_transparent,
                                ResourceUtils.mContext.theme
                            ),
                            cornerRadius = R.dimen.sushi_spacing_femto
                        )
                    }
                )
            }

            "checkbox_snippet_type_1" -> {
                val data = snippetData as? CheckboxSnippetType1 ?: return isDataHandled

                // Checkbox items take filterValue from the identity key passed through
                // StringUtils.nullToEmpty, and their checked state comes straight from the
                // snippet. handleCheckboxSelection later prefers the identity key over this value.
                uiList.add(
                    FilterTypeItem.FilterCheckBoxItem(
                        title = data.titleConfig?.parseValue(markdownParser),
                        type = "multi",
                        filterValue = StringUtils.nullToEmpty(data.identityConfig?.key),
                        isSelected = data.isChecked,
                        identityConfig = data.identityConfig,
                        subtitle = data.subtitleConfig?.getTextDataOrMarkdown(markdownParser)
                    )
                )
            }

            else -> {
                // Unknown types return false, so the caller sees the snippet as unhandled.
                isDataHandled = false
            }
        }
        return isDataHandled
    }

}
