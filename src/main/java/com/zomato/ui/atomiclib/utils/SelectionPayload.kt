package com.zomato.ui.atomiclib.utils

/** A partial update of a bound row: [isSelected] is the row's new selected state. */
data class SelectionPayload(val isSelected: Boolean)
