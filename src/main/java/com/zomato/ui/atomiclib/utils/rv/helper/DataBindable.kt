package com.zomato.ui.atomiclib.utils.rv.helper

/** A view that shows one item: the list hands it the item on every bind. */
interface DataBindable<T> {
    fun setData(t: T?)
}
