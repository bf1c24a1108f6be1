package com.zomato.ui.atomiclib.utils.rv.mvvm

/** An item of a view-model-bound list, which names its row's view type. */
interface MvvmItem {
    fun getType(): Int
}
