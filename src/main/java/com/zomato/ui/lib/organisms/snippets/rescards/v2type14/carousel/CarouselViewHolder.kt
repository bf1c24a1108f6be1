/*
 * Holds a CarouselView, taken from a Ref, as both the item view and its data binder, and forwards
 * window attach and detach to it.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import kotlin.jvm.internal.Ref

/**
 * The cast to DataBindable runs at construction, so a carousel that does not implement it fails
 * there.
 */
class CarouselViewHolder(val carouselRef: Ref.ObjectRef<CarouselView>) :
    BaseViewHolder<ZV2ResCardCarouselData14>(
        carouselRef.element, carouselRef.element as DataBindable<ZV2ResCardCarouselData14>
    ), WindowAttachListener, WindowAwareRenderer {

    override fun onAttachToWindow() {
        carouselRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        carouselRef.element.onDetachFromWindow()
    }
}
