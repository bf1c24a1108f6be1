package com.zomato.ui.atomiclib.utils.rv.data

/** An item of a renderer-driven list; its class picks the renderer that shows it. */
interface RecyclerItemData
