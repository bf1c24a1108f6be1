/*
 * Packs several unrelated deferred actions into one Runnable. The selector a picks the action, b
 * carries its integer argument (a rotation, an adapter position or a margin), and c holds the
 * object the action works on. Each run() casts c to the type its case expects, so a c that does
 * not match a fails with a cast exception only when run() executes. run() keeps no state of its
 * own, so one instance can be posted and run more than once.
 */
package androidx.camera.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.ItemListAdapter
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadingItems
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselView
import com.zomato.zimageloader.ZImageLoader
import java.util.concurrent.atomic.AtomicBoolean

class s(
    @JvmField val b: Int,
    @JvmField val a: Int,
    @JvmField val c: Any?,
) : Runnable {
    /**
     * An a of 6 falls through to the else branch, so this constructor always builds the carousel
     * preload action, with b as the new page position.
     */
    constructor(b: Int, c: CarouselView) : this(b, 6, c)

    override fun run() {
        when (a) {
            0 -> {
                // RotationProvider.ListenerWrapper's posted body: the rotation reaches its listener (the
                // camera controller's, which hands it to its use cases) only while the wrapper is enabled.
                val wrapper = c!!
                val enabled = wrapper.javaClass.getDeclaredField("mEnabled")
                    .apply { isAccessible = true }.get(wrapper) as AtomicBoolean
                if (!enabled.get()) return
                val listener = wrapper.javaClass.getDeclaredField("mListener")
                    .apply { isAccessible = true }.get(wrapper) as RotationProvider.Listener
                listener.onRotationChanged(b)
            }
            1 -> {
                c as ItemListAdapter
            }
            2 -> {
                val bottomSheet = c as GenericFormBottomSheet
                val newOrientation: Int = b
                // The sheet is used only while added; a detached sheet skips the activity check
                // and the scroll entirely.
                val fragment: Fragment? = if (bottomSheet.isAdded) bottomSheet else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    // Only scroll while the hosting activity is still alive
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // b is used here as the target adapter position for the layout manager's
                        // smooth scroll.
                        bottomSheet.getRecyclerView().layoutManager?.smoothScrollToPosition(bottomSheet.getRecyclerView(), null, newOrientation)
                    }
                }
            }
            3 -> {
                // A null adapter makes this case do nothing. Otherwise item b is rebound with a
                // payload, so a holder can receive it through the payload form of
                // onBindViewHolder.
                val adapter = c as RecyclerView.Adapter<*>?
                adapter?.notifyItemChanged(b, ItemPayloadData(false))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = c as RendererAdapter<RecyclerItemData>
                // The threshold comes from the pagination callback, or is 4 when there is none.
                // With 20 items and b = 17, 20 - 17 = 3 ≤ 4, so the distance checks below pass.
                val threshold = adapter.paginationCallback?.getThreshold() ?: 4
                // Request the next page once the bound position is close enough to the end
                val paginationCallback = adapter.paginationCallback
                if (paginationCallback != null &&
                    adapter.itemCount - b <= threshold &&
                    paginationCallback.canLoadMore() &&
                    adapter.loadState == RendererAdapter.LoadState.FINISHED
                ) {
                    // Moving to STARTED before loadMore() means a later bind near the end no
                    // longer sees FINISHED, so the same page is not requested twice.
                    RendererAdapter.updateLoadState(adapter, RendererAdapter.LoadState.STARTED)
                    paginationCallback.loadMore()
                }
                // Append a loader item unless the list already ends with one
                val loaderCallback = adapter.loaderCallback
                if (loaderCallback != null &&
                    adapter.itemCount - b <= threshold &&
                    loaderCallback.shouldShowLoader() &&
                    adapter.loaderCallback != null
                ) {
                    val itemCount = adapter.itemCount
                    // The last item is checked directly here, and hasLoader() below is asked as
                    // well, before one loader is appended after all current items.
                    if (itemCount > 0 && adapter.getItem(itemCount - 1) is LoadingItems.LoaderItemData) {
                        return
                    }
                    if (!adapter.hasLoader()) {
                        val loaderItem = adapter.loaderCallback?.getLoaderItem()
                        if (loaderItem != null) {
                            adapter.addItem(adapter.items.size, loaderItem)
                        }
                    }
                }
            }
            5 -> {
                val imageTextSnippetType10 = c as ZImageTextSnippetType10
                val newRightMargin: Int = b
                val container = imageTextSnippetType10.container
                // A missing container, or params that are not MarginLayoutParams, leaves the
                // margins unchanged.
                val params = container?.layoutParams as? ViewGroup.MarginLayoutParams
                params?.apply {
                    setMargins(leftMargin, topMargin, newRightMargin, bottomMargin)
                    // Assigning the params back makes the view request a new layout, so the new
                    // right margin takes effect.
                    container?.layoutParams = this
                }
            }
            else -> {
                val carousel = c as CarouselView
                val newPosition: Int = b
                // Preload the images of the pages next to the current one
                for (neighbouringPosition in listOf(newPosition - 1, newPosition + 1)) {
                    // Missing data or an empty media list skips this neighbour. The empty check
                    // also keeps the % below from dividing by zero.
                    val carouselData = carousel.carouselData ?: continue
                    val mediaList = carouselData.mediaCarousel?.takeIf { it.isNotEmpty() } ?: continue
                    // Kotlin's % keeps the sign, so the size is added back before the second %. With
                    // 5 items, position 4 gives neighbour 0 and position 0 gives neighbour 4.
                    val cycledPosition: Int = ((neighbouringPosition % mediaList.size) + mediaList.size) % mediaList.size
                    val mediaItem = ListUtils2.getItemOrNull(cycledPosition, mediaList) as MediaSnippetType1Data?
                    val imageData = mediaItem?.mediaContent?.mediaData as? ImageData2
                    if (imageData != null) {
                        ZImageLoader.preload(
                            imageData.url,
                            7,
                            ImageView.ScaleType.FIT_CENTER,
                            null
                        )
                    }
                }
                // This is reached even when nothing was preloaded. With no carousel data, the safe
                // call leaves nothing to enable.
                carousel.carouselData?.carouselEnabled = true
            }
        }
    }
}
