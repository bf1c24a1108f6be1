package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** An item of the multi-scroll carousel from the server; a tap hands it to the listener. */
class ZMultiScrollViewRvDataItem : BaseSnippetData(), RecyclerItemData
