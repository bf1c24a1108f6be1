package com.zomato.ui.atomiclib.data.interfaces

/** Told when a card's stepper is stepped up or down, with the card's data. */
interface MetadataStepperListener {
    fun onMetadataInterfaceStepperIncrementClicked(renderData: ImageDataProvider?)
    fun onMetadataInterfaceStepperDecrementClicked(renderData: ImageDataProvider?)
}
