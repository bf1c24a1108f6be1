package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A server snippet config that builds its own list items; SnippetCurator hands each one its layout config. */
interface SnippetDataProvider {
    suspend fun getVRData(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData?,
        curator: SnippetCurator
    ): List<ListItem?>?
}
