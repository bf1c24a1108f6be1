/*
 * Creates and rebinds view holders for ZV2ResCardCarouselData14 rows. When reuse is on,
 * createViewHolder first tries the next CarouselView from the shared CarouselPool; otherwise it
 * builds a new one sized for the list. Either way the view goes into a Ref handed to
 * CarouselViewHolder. rebindView runs the base bind, then applies each payload to the bound
 * CarouselView.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.RvEventReceiver
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class CarouselRenderer(
    val interaction: CarouselView.CarouselInteraction?,
    val reuseEnabled: Boolean? = false,
    viewType: Int = 1
) : BaseRenderer<RecyclerItemData, CarouselViewHolder>(
    dataClass = ZV2ResCardCarouselData14::class.java,
    viewType = viewType
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // One of the two branches below fills this Ref, and the view holder then owns it.
        val carouselRef = Ref.ObjectRef<CarouselView>()
        // Take the next pre-built carousel from the pool when reuse is enabled
        carouselRef.element = if (reuseEnabled == true) {
            val pooledCarousel = try {
                // The size check keeps the read in range. poolIndex moves forward only when a view
                // is handed out, and nothing here rewinds it, so each pooled view is taken at most
                // once.
                if (CarouselPool.poolIndex < CarouselPool.pool.size) {
                    ListUtils2.getItemAt(CarouselPool.poolIndex, CarouselPool.pool)?.also { CarouselPool.poolIndex++ }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // A failed read is logged and treated like an empty pool, so a new carousel is
                // built below.
                AtomicInitHolder.provider?.logException(e)
                null
            }
            // A pooled view is given this renderer's interaction before use.
            pooledCarousel?.apply { setInteraction(interaction) }
        } else null

        if (carouselRef.element == null) {
            val context = parent.context
            val carousel = CarouselView(context, interaction = interaction)
            ViewUtils2.setItemWidthForItemsPerScreen(
                carousel,
                R.dimen.items_per_screen_v2_res_snippet_type_14_carousel,
                this.viewWidth
            )

            // The minimum height is three quarters of the screen width; for example, 1080 px gives
            // 810.
            val height = (ViewUtils2.getScreenWidth() * 0.75).toInt()
            carousel.minimumHeight = height
            carousel.setEventReceiver(RvEventReceiver)
            carouselRef.element = carousel
        }

        return CarouselViewHolder(carouselRef)
    }

    override fun rebindView(
        item: RecyclerItemData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        // The cast assumes only ZV2ResCardCarouselData14 items reach this renderer; any other type
        // throws.
        val data = item as ZV2ResCardCarouselData14
        super.rebindView(data, holder, payloads)

        // Payloads of other types are ignored, and a payload is skipped when the holder's item
        // view is not a CarouselView.
        payloads.forEach {
            when (it) {
                is ItemPayloadData -> {
                    ((holder as? BaseViewHolder<*>)?.itemView as? CarouselView)?.apply {
                        if (it.isPlaying) refreshCarousel() else refreshCarousel()
                    }
                }

                is Lifecycle.State -> {
                    ((holder as? BaseViewHolder<*>)?.itemView as? CarouselView)?.apply {
                        // The lifecycle state is forwarded to the gallery, and nothing happens
                        // when galleryView is null.
                        galleryView?.onLifecycleStateChanged(it)
                    }
                }
            }
        }
    }
}
