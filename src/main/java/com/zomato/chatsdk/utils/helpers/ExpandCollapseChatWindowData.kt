/*
 * Serializable data class pairing a SenderType, held as ownerData, with a SnippetResponseData; its
 * string form lists both fields by name.
 */
package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class ExpandCollapseChatWindowData(
    val ownerData: SenderType,
    val snippetResponseData: SnippetResponseData
) : Serializable {
    override fun toString(): String {
        return "ExpandCollapseChatWindowData(ownerData=$ownerData, snippetResponseData=$snippetResponseData)"
    }
}
