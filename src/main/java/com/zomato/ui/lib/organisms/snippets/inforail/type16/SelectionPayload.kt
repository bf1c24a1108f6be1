/*
 * Holds the updated items and an optional selection flag for partial rebinds.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class SelectionPayload(
    val items: List<RecyclerItemData>,
    val selectionState: Boolean? = null
)
