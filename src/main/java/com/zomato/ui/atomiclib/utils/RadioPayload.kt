package com.zomato.ui.atomiclib.utils

/** A partial update of a bound radio row: whether it is now checked. */
data class RadioPayload(val isChecked: Boolean)
