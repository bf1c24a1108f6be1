package com.elsavo.app.home.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of a list ([loadPage], pages numbered from 2: the screen loads the first) when the user
 * scrolls within [visibleThreshold] rows of its end, once per page: the next ask waits until the list has grown.
 * A list that shrinks (a new first page) starts again from page 1; with a [pageSize], a page that brought fewer
 * rows than that was the last.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val pageSize: Int = 0,
    private val visibleThreshold: Int = 5,
) : RecyclerView.OnScrollListener() {

    private var currentPage = 1
    private var previousTotal = 0
    private var loading = true
    private var lastPageReached = false

    abstract fun loadPage(page: Int)

    /** Starts again from page 1, as for a new list: the screen loads the first page itself. */
    fun resetState() {
        currentPage = 1
        previousTotal = 0
        loading = true
        lastPageReached = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A layout pass reports no movement: only a scroll asks, so placeholders that fit the screen (a first page
        // still loading) don't ask for the next page, whose load would cancel the one they stand for.
        if (dx == 0 && dy == 0) return
        val total = layoutManager.itemCount
        if (total < previousTotal) {
            currentPage = 1
            previousTotal = total
            loading = total == 0
            lastPageReached = false
        }
        if (loading && total > previousTotal) {
            if (pageSize > 0 && total - previousTotal < pageSize) lastPageReached = true
            loading = false
            previousTotal = total
        }
        if (!loading && !lastPageReached && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= total) {
            currentPage++
            loading = true
            loadPage(currentPage)
        }
    }
}
