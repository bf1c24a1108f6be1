package com.zomato.ui.atomiclib.data.interfaces

/** Told when a card whose data carries no tracking list of its own comes into view, with that data. */
interface MetadataItemViewedListener {
    fun onMetdataInterfaceItemViewed(renderData: ImageDataProvider?)
}
