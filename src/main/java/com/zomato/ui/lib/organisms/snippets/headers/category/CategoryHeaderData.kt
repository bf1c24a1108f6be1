package com.zomato.ui.lib.organisms.snippets.headers.category

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A category header from the server; a tap hands it to the listener with its position. */
class CategoryHeaderData : BaseSnippetData(), RecyclerItemData
