package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A crystal (order tracking) page snippet row. */
class CrystalSnippetData : BaseSnippetData(), RecyclerItemData
