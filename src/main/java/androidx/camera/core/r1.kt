package androidx.camera.core

import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import kotlin.jvm.internal.Ref

/**
 * A merged posted runnable (under a shrunk name): [id] picks what runs over the captured values. Its one
 * caller passes 2 (zcommons' VisibilityTracker, posting its result to the list): each tracked row is told whether it
 * is now the active one; the active row's position is kept in [c] (-1 for none), handed to the
 * positions listener, and the visibility listener hears whether any row is active.
 */
class r1(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val id: Int
) : Runnable {
    override fun run() {
        when (id) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val payloads = a as Map<Int, ItemPayloadData?>
                @Suppress("UNCHECKED_CAST")
                val onPositionsVisible = b as (Int) -> Unit
                val visiblePosition = c as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val onVisibilityChanged = d as (Boolean) -> Unit
                val adapter = e as RendererAdapter<*>
                payloads.forEach { (position, payload) ->
                    adapter.notifyItemChanged(position, payload)
                    if (payload?.isActive == true) visiblePosition.element = position
                }
                if (visiblePosition.element != -1) onPositionsVisible(visiblePosition.element)
                onVisibilityChanged(visiblePosition.element != -1)
            }
        }
    }
}
