/*
 * Flattens a horizontal single-selector config into an ordered list of view data and recurses into
 * the child selector of the selected item. Each level emits a DummyViewData, an optional top
 * separator, a title, the selector, an optional bottom separator and a second DummyViewData, all
 * drawn from one shared background config. Nested levels are built on Dispatchers.Default and
 * appended after their parent's block.
 */
package com.application.services.partner.ui.snippet.model.formelements

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnippetVrBuildCoroutine(
    private val selectorConfig: FormElementHorizontalSingleSelectorType1PrimarySelectorConfig,
    private val helper: SnippetCuratorHelper,
    private val baseSnippetConfig: BaseSnippetConfig,
    private val parser: MarkdownParser
) {
    /**
     * Suspends only while building nested levels; any title or selector whose builder returns
     * null, and any absent separator, is simply left out of the list.
     */
    suspend operator fun invoke(): List<Any> {
        return buildList {
            val selectorItem = selectorConfig.items?.firstOrNull()
            val viewId = StringUtils.safeString(selectorItem?.identity?.id)
            val topRadius = ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
            // The first four corner radius entries take the femto spacing and the last four are
            // zero; every element of this level reuses this config.
            val bgConfigData = SnippetCuratorHelper.buildBackgroundConfig(
                selectorConfig,
                baseSnippetConfig,
                false
            ).copy(
                cornerRadii = listOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
            )
            add(DummyViewData(viewId))
            selectorConfig.snippetConfig?.topSeparator?.let {
                val separatorData = it.toLineSeparatorData(null)
                // Each separator gets its own copy, so setting it here does not share the instance
                // handed to the title and selector.
                separatorData.bgConfigData = bgConfigData.copy()
                add(separatorData)
            }
            selectorConfig.getTitleData(
                parser,
                bgConfigData,
                selectorConfig.title
            )?.let { add(it) }
            selectorConfig.getHorizontalSelectorData(
                parser,
                bgConfigData,
                baseSnippetConfig
            )?.let { add(it) }
            selectorConfig.snippetConfig?.bottomSeparator?.let {
                val separatorData = it.toLineSeparatorData(null)
                separatorData.bgConfigData = bgConfigData.copy()
                add(separatorData)
            }
            // The same viewId opens and closes this level's block.
            add(DummyViewData(viewId))

            // Recursively appends the snippets of the selected item's nested selector.
            val nestedConfig = selectorConfig
                .items
                ?.firstOrNull { it != null && it.isSelected && it.childSelector != null }
                ?.childSelector
            // Recursion stops at the first level where no selected item has a child selector; only
            // the first matching item is followed.
            nestedConfig?.let {
                withContext(Dispatchers.Default) {
                    SnippetVrBuildCoroutine(
                        selectorConfig = it,
                        helper = helper,
                        baseSnippetConfig = baseSnippetConfig,
                        parser = parser
                    )()
                }.let { nestedElementList ->
                    addAll(nestedElementList)
                }
            }
        }
    }
}
