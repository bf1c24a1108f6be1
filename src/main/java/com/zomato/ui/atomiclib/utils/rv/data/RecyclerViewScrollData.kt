package com.zomato.ui.atomiclib.utils.rv.data

/** What a horizontal list keeps of its scroll: the position to bring back, and whether to go back to the top once. */
class RecyclerViewScrollData(
    var scrollPosition: Number? = null,
    var shouldScrollToTop: Boolean = false
)
