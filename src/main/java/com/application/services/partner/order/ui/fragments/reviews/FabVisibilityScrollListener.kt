/*
 * Shows the scroll-to-top button only while the list scrolls upward (dy below zero) and its first
 * visible position is beyond 4, for example 5; every other scroll hides it.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.databinding.BottomSheetExtraRiderBinding

class FabVisibilityScrollListener(private val binding: BottomSheetExtraRiderBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItemPosition =
            recyclerView.layoutManager?.run { (this as? LinearLayoutManager)?.findFirstVisibleItemPosition() } ?: 0
        binding.fabScrollToTop.visibility =
            if (firstVisibleItemPosition > 4 && dy < 0) View.VISIBLE else View.GONE
    }
}
