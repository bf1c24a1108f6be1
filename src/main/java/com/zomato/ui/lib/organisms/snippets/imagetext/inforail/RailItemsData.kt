package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** An item of an info rail from the server; a tap hands it to the listener. */
class RailItemsData : BaseSnippetData(), RecyclerItemData
