/*
 * Holds one menu-search auto-suggest entry as a recycler list item.
 */
package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * rank is nullable but defaults to 0.
 */
data class MenuSearchAutoSuggestData(
    val query: String? = null,
    val keyword: String? = null,
    val icon: IconData? = null,
    val rank: Int? = 0
) : RecyclerItemData
