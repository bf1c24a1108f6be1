package com.zomato.ui.atomiclib.utils.rv.data

/** A horizontal row of items of type T shown as one list item; getObjectList gives the row's items. */
interface HorizontalRvData<T> : RecyclerItemData {
    fun getObjectList(): List<T>?
}
