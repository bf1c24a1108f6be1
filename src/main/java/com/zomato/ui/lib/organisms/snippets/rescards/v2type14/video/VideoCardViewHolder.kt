/*
 * Wraps a VideoCarouselView from a Ref as the item view and data binder, and forwards window
 * attach and detach to it. Playback queries go to its toroImplementation.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerCallback
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import kotlin.jvm.internal.Ref

/**
 * Delegation with by reads toroImplementation once, when the holder is built, so later changes to
 * that property are not seen. wantsToPlay always answers true.
 */
class VideoCardViewHolder(val viewRef: Ref.ObjectRef<VideoCarouselView>) :
    BaseViewHolder<ZV2ResCardVideoData14>(
        viewRef.element, viewRef.element as DataBindable<ZV2ResCardVideoData14>),
    WindowAttachListener, VideoPlayable by viewRef.element.toroImplementation, ContainerCallback {

    override fun onAttachToWindow() {
        viewRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewRef.element.onDetachFromWindow()
    }

    override fun wantsToPlay(): Boolean {
        return true
    }
}
