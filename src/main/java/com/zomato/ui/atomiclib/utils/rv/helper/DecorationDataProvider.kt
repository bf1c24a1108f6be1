package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider

/**
 * A list item that the list's decoration draws: its background colour, corners, border and highlight,
 * whether to decorate it at all and with a border, and its server identity.
 */
interface DecorationDataProvider : IdentificationDataProvider, CornerRadiusProvider, BorderProvider,
    BgColorProvider {
    var shouldUseDecoration: Boolean?
    var highlightData: SnippetHighlightData?
    var shouldUseBorderDecoration: Boolean?
}
