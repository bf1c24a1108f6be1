package com.zomato.ui.atomiclib.data.interfaces

/** A model with a server id. */
interface IdProvider {
    val id: String?
}
