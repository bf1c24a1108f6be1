package com.zomato.ui.atomiclib.data.interfaces

/** A model that knows the id of the snippet that holds it. */
interface ParentIdProvider {
    var parentId: String?
}
