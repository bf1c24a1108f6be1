package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Marks a row holder that shows one item of a renderer-driven list. */
interface RecyclerItemHolder
