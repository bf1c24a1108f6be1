package com.zomato.ui.atomiclib.utils.rv.data

/** Marks list data counted as its own item when visible items are tracked. */
interface RvDataMarker
