package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A renderer of one list item class whose rows bind by handing the item to their view (the base's binding). */
abstract class SimpleRenderer(dataClass: Class<out RecyclerItemData>) :
    BaseViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>(dataClass)
