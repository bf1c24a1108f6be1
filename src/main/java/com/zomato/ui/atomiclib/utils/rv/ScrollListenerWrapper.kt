package com.zomato.ui.atomiclib.utils.rv

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * A list's scroll listener that holds back image loads while the list drags ([pauseOnScroll]) or flings
 * ([pauseOnFling]) and lets them go once it settles; every event also goes on to [listener].
 */
class ScrollListenerWrapper(
    private val pauseOnScroll: Boolean,
    private val pauseOnFling: Boolean,
    private val listener: RecyclerView.OnScrollListener?
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val requests = Glide.with(recyclerView)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> requests.resumeRequests()
            RecyclerView.SCROLL_STATE_DRAGGING -> if (pauseOnScroll) requests.pauseRequests() else requests.resumeRequests()
            RecyclerView.SCROLL_STATE_SETTLING -> if (pauseOnFling) requests.pauseRequests() else requests.resumeRequests()
        }
        listener?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener?.onScrolled(recyclerView, dx, dy)
    }
}
