package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** What a transactions tab shows when it holds no transaction. */
class TabsEmptyStateData : BaseSnippetData(), RecyclerItemData
