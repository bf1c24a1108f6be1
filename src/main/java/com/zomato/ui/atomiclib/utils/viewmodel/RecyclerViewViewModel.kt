package com.zomato.ui.atomiclib.utils.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

/** A view model that owns a list screen's RecyclerView set-up: its layout manager, adapter and scroll listener. */
abstract class RecyclerViewViewModel : ViewModel() {

    abstract fun createLayoutManager(context: Context): RecyclerView.LayoutManager

    abstract fun getAdapter(): RecyclerView.Adapter<*>

    /** Told of the list's scrolling, e.g. to load more near its end. */
    abstract fun getScrollListenerForLoadMore(): RecyclerView.OnScrollListener
}
