package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A transactions tab (a category of transactions) from the server. */
class TransactionCategoryData : BaseSnippetData(), RecyclerItemData
