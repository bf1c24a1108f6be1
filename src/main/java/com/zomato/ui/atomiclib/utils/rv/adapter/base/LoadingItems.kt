package com.zomato.ui.atomiclib.utils.rv.adapter.base

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The rows a renderer list shows while it loads. */
object LoadingItems {

    /** The loader row at the end of a paged list. */
    open class LoaderItemData : RecyclerItemData
}
