package com.zomato.ui.atomiclib.data.interfaces

/** Snippet data that records the user having acted on it. */
interface Interactable {
    fun markInteracted()
}
