package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Marks list data that stands as one item of its own in a snippet list. */
interface ItemProvider
