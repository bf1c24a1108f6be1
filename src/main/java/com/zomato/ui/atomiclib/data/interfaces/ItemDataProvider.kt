package com.zomato.ui.atomiclib.data.interfaces

/** Marks server card data that a list shows as one item (restaurant card v2 type 12). */
interface ItemDataProvider
