package com.zomato.ui.atomiclib.data.togglebutton

/** A toggle's new state sent to the list without a full rebind: the toggle's id and whether it is now selected. */
data class ToggleButtonPayload(val id: String?, val selected: Boolean)
