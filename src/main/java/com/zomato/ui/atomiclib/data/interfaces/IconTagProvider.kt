package com.zomato.ui.atomiclib.data.interfaces

/** A model with a server id, by which its view is tagged and found again. */
interface IconTagProvider {
    val id: String?
}
