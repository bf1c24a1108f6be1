package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/** When the sheet's list stops scrolling, the items now wholly shown are told (their impressions are sent). */
class GenericBottomSheetScrollListener(private val sheet: BaseGenericBottomSheet) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !sheet.isAdded) return
        sheet.viewLifecycleOwner.lifecycleScope.launch { NotifyVisibleItemsCoroutine(sheet).invokeSuspend() }
    }
}
