package com.application.services.partner.ui.snippet

import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.FormElementSelectorVR
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.ImageGridSnippetType1Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.viewrenderers.V3ImageTextSnippetType12VR
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.RoundImageTagTextViewRenderer
import com.application.services.uikit.snippet.SimpleImageVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.coroutineScope

/**
 * Turns the snippets a server page sends into list items: each snippet's payload (its config,
 * picked by its snippet type) builds its own items; subclasses handle the types of their screens.
 */
open class SnippetCurator(
    val markdownParser: MarkdownParser,
    val snippetCuratorHelper: SnippetCuratorHelper
) {

    /** The list items of the snippets in their order; snippets of unknown types or without data add none. */
    suspend fun curate(snippets: List<GenericSnippetData?>?): List<ListItem> {
        val uiList = ArrayList<ListItem>()
        snippets?.forEach { snippet ->
            if (snippet == null) return@forEach
            val layoutConfig = snippet.layoutConfig ?: SnippetLayoutConfigData()
            curateSnippet(snippet.payload, layoutConfig.snippetType, uiList, layoutConfig)
        }
        return uiList
    }

    suspend fun curateSnippet(
        snippetData: Any?,
        snippetType: String?,
        uiList: MutableList<ListItem>,
        layoutConfig: SnippetLayoutConfigData
    ): Boolean = parseSnippet(snippetData, snippetType.orEmpty(), uiList, layoutConfig)

    /** The renderers of the items the curated snippets give, their taps going to listener. */
    fun createRenderers(listener: ListItemListener?): List<ViewRenderer<*, *>> =
        listOf(
            TitleVR(listener), ImageTextSnippetType33VR(listener), LineSeparatorVR(), DummyViewVR(), ButtonVR(listener),
            V3ImageTextSnippetType12VR(listener), SimpleImageVR(), RoundImageTagTextViewRenderer(listener),
            FormElementSelectorVR(listener)
        )

    /** The rows of an image grid snippet (its top container, each item's title and images, its bottom container). */
    suspend fun getImageGridItems(data: ImageGridSnippetType1Data, layoutConfig: SnippetLayoutConfigData?): List<ListItem> =
        coroutineScope { ImageGridItemsCoroutine(this@SnippetCurator, data, layoutConfig)(this) }

    /** Adds the items of one snippet; false when this curator doesn't know its type. */
    open suspend fun parseSnippet(
        snippetData: Any?,
        snippetType: String,
        uiList: MutableList<ListItem>,
        layoutConfig: SnippetLayoutConfigData
    ): Boolean {
        if (snippetData !is SnippetDataProvider) return false
        snippetData.getVRData(snippetCuratorHelper, markdownParser, layoutConfig, this)?.filterNotNullTo(uiList)
        return true
    }
}
