package com.zomato.ui.lib.organisms.snippets.cart.submitted

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Submitted cart item snippet type 1 from the server; a tap opens the item full screen. */
class CartItemSubmittedSnippetDataType1 : BaseSnippetData(), RecyclerItemData
