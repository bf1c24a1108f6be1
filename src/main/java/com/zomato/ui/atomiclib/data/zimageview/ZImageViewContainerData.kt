package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The list item that shows one ZImageData through ImageViewHolder. */
data class ZImageViewContainerData(val data: ZImageData) : RecyclerItemData
