package com.zomato.ui.atomiclib.data.overflowindicator

import kotlin.math.min

/**
 * Which dot of an overflow pager indicator is selected and which of them show. At most
 * maxVisible dots show at a time; the window of shown dots slides when the selection reaches
 * its edge, and an edge dot with more pages beyond it is drawn small.
 *
 * positions holds each page's dot kind (KIND_*); sizes maps a kind to its drawn size in pixels.
 */
class IndicatorState(
    private val count: Int,
    private val indicatorSize: Int,
    private val spacing: Int,
    private val sizes: Map<Int, Int>,
    private val callbacks: IndicatorCallbacks,
    maxVisible: Int
) {
    /** Told where the dots' row must scroll to, in pixels (zero or less). */
    interface IndicatorCallbacks {
        fun animateToPosition(position: Int, isAnimate: Boolean)
    }

    val positions = IntArray(count)
    private val visibleCount = min(count, maxVisible)
    private var selected = 0
    private var windowStart = 0

    init {
        updateKinds()
    }

    /** The shown dots' indices, first inclusive, second exclusive. */
    fun visibleRange(): Pair<Int, Int> = windowStart to windowStart + visibleCount

    fun scaledPositions(): IntArray = positions

    /** The drawn size of a dot of this kind; a hidden or unknown kind has none. */
    fun scaledPosition(kind: Int?): Int = sizes[kind] ?: 0

    fun moveForward(animate: Boolean, wrap: Boolean) {
        if (selected < count - 1) {
            selected++
        } else if (wrap) {
            selected = 0
        } else {
            return
        }
        // The selection stays off the window's last dot while there are pages after it.
        val windowEnd = windowStart + visibleCount
        val newStart = when {
            selected == 0 -> 0
            selected >= windowEnd - 1 && windowEnd < count -> min(selected - visibleCount + 2, count - visibleCount)
            else -> windowStart
        }
        slideTo(newStart, animate)
    }

    fun moveBackward(animate: Boolean) {
        if (selected == 0) return
        selected--
        // The selection stays off the window's first dot while there are pages before it.
        val newStart = if (selected <= windowStart && windowStart > 0) maxOf(selected - 1, 0) else windowStart
        slideTo(newStart, animate)
    }

    private fun slideTo(newStart: Int, animate: Boolean) {
        if (newStart != windowStart) {
            windowStart = newStart
            callbacks.animateToPosition(-(indicatorSize + spacing) * windowStart, animate)
        }
        updateKinds()
    }

    private fun updateKinds() {
        val windowEnd = windowStart + visibleCount
        for (i in 0 until count) {
            positions[i] = when {
                i == selected -> KIND_SELECTED
                i < windowStart || i >= windowEnd -> KIND_HIDDEN
                i == windowStart && windowStart > 0 -> KIND_SMALL
                i == windowEnd - 1 && windowEnd < count -> KIND_SMALL
                else -> KIND_NORMAL
            }
        }
    }

    companion object {
        const val KIND_HIDDEN = 0
        const val KIND_SMALL = 1
        const val KIND_NORMAL = 2
        const val KIND_SELECTED = 3
    }
}
