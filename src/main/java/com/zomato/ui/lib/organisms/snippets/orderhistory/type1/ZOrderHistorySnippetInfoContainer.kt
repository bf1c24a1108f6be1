/*
 * Display-side counterpart of the Gson info container, holding title containers without Gson
 * annotations.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import java.io.Serializable

data class ZOrderHistorySnippetInfoContainer(
    val textContainers: List<ZOrderHistorySnippetTitleContainer>? = null
) : Serializable {
    /**
     * Empty companion lets extension functions be called on the class name.
     */
    companion object
}
