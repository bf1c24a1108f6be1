package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The kit's horizontal rail list, as layouts and bindings name it. */
open class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val autoScroll = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            val manager = layoutManager as? LinearLayoutManager
            if (!isAttachedToWindow || count < 2 || manager == null) return
            smoothScrollToPosition((manager.findFirstVisibleItemPosition() + 1) % count)
            postDelayed(this, AUTO_SCROLL_MS)
        }
    }

    /** Moves the rail on by one item every few seconds while it is shown and holds more than one, back to the first after the last. */
    fun startAutoScroll() {
        removeCallbacks(autoScroll)
        postDelayed(autoScroll, AUTO_SCROLL_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoScroll)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val AUTO_SCROLL_MS = 3000L
    }
}
