package com.zomato.ui.atomiclib.utils.rv.data

/** A list item under the second name some callers use. */
typealias RvItemData = RecyclerItemData
