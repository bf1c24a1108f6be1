package com.zomato.ui.atomiclib.utils

/** A partial update of a bound row: repaint its background for the selected state in data. */
data class BackgroundPayload(val data: Boolean?)
