package com.zomato.ui.atomiclib.utils

/** A partial update of a bound row: [isUpdated] true asks it to draw its changed state again. */
data class ItemUpdatePayload(val isUpdated: Boolean)
