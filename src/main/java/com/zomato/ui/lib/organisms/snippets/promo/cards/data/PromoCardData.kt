package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A promo card from the server: applying it, its know-more and its actions hand it to the listener. */
class PromoCardData : BaseSnippetData(), RecyclerItemData
