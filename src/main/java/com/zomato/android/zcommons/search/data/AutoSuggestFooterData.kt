package com.zomato.android.zcommons.search.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** The row that closes the search page's suggestion list. */
class AutoSuggestFooterData : RecyclerItemData, Serializable
