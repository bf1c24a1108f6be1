/*
 * Marks which marker items in an adapter range are visible enough on screen and posts the result
 * on the RecyclerView. Each call measures every bound marker row against a per-view threshold and
 * records a payload per position. It then posts r1 with the map, both callbacks and the adapter.
 * animController.removeOnScrollListener is reset to false after each pass, whether it finishes or
 * throws.
 */
package com.zomato.android.zcommons.utils

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import androidx.camera.core.r1
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.math.min

class VisibilityTracker (
    private val adapter: RendererAdapter<*>,
    private val recyclerView: RecyclerView,
    private val animController: CommonsBaseAnimControllerImpl,
    private val rootView: View?,
    private val itemOffsetProvider: (View) -> Int,
    private val visibleFractionProvider : (View) -> Float,
    private val onPositionsVisible: (Int) -> Unit,
    private val onVisibilityChanged: (Boolean) -> Unit
) : Function2<Int, Int, Unit> {

    override fun invoke(fromIndex: Int, toIndex: Int) {

        try {
            val map = mutableMapOf<Int, ItemPayloadData?>()
            // Only the first visible marker item is flagged as visible
            var skipRemaining = false

            // Positions are absolute and ascending, so the lowest-positioned visible marker is the
            // one flagged; an out-of-range pair throws into the catch.
            val markerIndices = adapter.items.subList(fromIndex, toIndex).mapIndexedNotNull { index, item ->
                when {
                    item is RvDataMarker -> index + fromIndex
                    item is PillContainerData && ListUtils.getSafely(0, item.items) is RvDataMarker -> index + fromIndex
                    else -> null
                }
            }

            // Markers without a bound view holder are skipped and get no map entry.
            markerIndices.forEach { index ->
                val itemView = recyclerView.findViewHolderForAdapterPosition(index)?.itemView ?: return@forEach
                // Area of the item hidden behind the root view
                val offset = rootView?.let {
                    // The hidden area is the root view's width times the rows it covers below the
                    // item's top, capped at the root's height. With no root view,
                    // itemOffsetProvider supplies the value.
                    if (itemView.top < it.bottom) {
                        val overlap = min(it.bottom - itemView.top, it.height)
                        it.width * overlap
                    } else 0
                } ?: itemOffsetProvider(itemView)
                val visibleRect = Rect().also { itemView.getDrawingRect(it) }
                val totalPixel = visibleRect.width() * visibleRect.height()

                // Example: a 100x200 drawing rect is 20000 px; a 100x150 global visible rect minus
                // an offset of 5000 leaves 10000, a fraction of 0.5. Off-screen or zero-size items
                // give 0.
                val overlapFraction = Rect().let { r ->
                    if (itemView.getGlobalVisibleRect(r, Point()) && totalPixel > 0) {
                        val visiblePixel = (r.width() * r.height()) - offset
                        (visiblePixel.toFloat() / totalPixel.toFloat())
                    } else 0f
                }

                val visible = overlapFraction >= visibleFractionProvider(itemView)

                map[index] = ItemPayloadData(visible && !skipRemaining)
                if (visible) skipRemaining = true
            }
            val visibleSize = Ref.IntRef()
            visibleSize.element = -1
            recyclerView.post(r1(map, onPositionsVisible, visibleSize, onVisibilityChanged, adapter, 2))
            animController.removeOnScrollListener = false
        } catch (ex: Exception) {
            animController.removeOnScrollListener = false
            ex.printStackTrace()
        }
    }



}
