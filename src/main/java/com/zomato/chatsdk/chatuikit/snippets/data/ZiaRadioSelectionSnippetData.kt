/*
 * Serializable holder for a radio selection block: the snippet items, an optional button and the
 * related interactive item, any of which may be null.
 */
package com.zomato.chatsdk.chatuikit.snippets.data

import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class ZiaRadioSelectionSnippetData(
    val snippets: List<RecyclerItemData>?,
    val buttonData: ButtonData?,
    val ziaInteractiveChildData: ZiaInteractiveItem?,
) : Serializable
