/*
 * Creates and rebinds view holders for ZV2ResCardVideoData14 rows. When reuse is on,
 * createViewHolder takes the next VideoCarouselView from VideoPool. Otherwise it assembles a
 * player container, a VideoCardViewModel and a BaseVideoPlayerHelper into a new view sized for the
 * list. rebindView applies each payload (play state, lifecycle change or sound state) to the bound
 * VideoCarouselView.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.RvEventReceiver
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SoundStateChangeData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.video.utils.BaseVideoPlayerHelper
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

/**
 * reuseEnabled is nullable. Only true draws from the pool; null and false always build a new view.
 */
class VideoCardRenderer(val interaction: VideoCarouselView.VideoCarouselInteraction?,
                        val reuseEnabled: Boolean? = false,
                        viewType: Int = 1) :
    BaseRenderer<RecyclerItemData, VideoCardViewHolder>(
        dataClass = ZV2ResCardVideoData14::class.java,
        viewType = viewType
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val viewRef = Ref.ObjectRef<VideoCarouselView>()
        // Take the next pre-built video view from the pool when reuse is enabled
        viewRef.element = if(reuseEnabled == true) {
            val pooledView = try {
                // The bounds check guards the read, and poolIndex advances only when a view comes
                // back, so each pooled view is handed out at most once.
                if (VideoPool.poolIndex < VideoPool.pool.size) {
                    ListUtils2.getItemAt(VideoPool.poolIndex, VideoPool.pool)?.also { VideoPool.poolIndex++ }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-range read is logged and falls through to building a fresh view.
                AtomicInitHolder.provider?.logException(e)
                null
            }
            pooledView?.apply { setInteraction(interaction) }
        } else null

        if(viewRef.element == null) {
            val container = ZPlayerViewContainer(context)
            // The helper drives the PlayerView inside this container. The same view model instance
            // is passed to both the helper and the carousel.
            val playerView = container.findViewById<PlayerView>(R.id.playerView)
            // Each newly built view gets its own VideoCardViewModel, which has autoplay turned
            // off.
            val videoVM = VideoCardViewModel()
            val helper = BaseVideoPlayerHelper(playerView, videoVM)

            val carousel = VideoCarouselView(
                context = parent.context, playerViewContainer = container, videoPlayerHelper = helper,
                videoViewModel = videoVM, interaction = interaction
            )
            ViewUtils2.setItemWidthForItemsPerScreen(
                carousel,
                R.dimen.items_per_screen_v2_res_snippet_type_14_carousel,
                viewWidth
            )

            // The minimum height is three quarters of the screen width; for example, 1440 px gives
            // 1080.
            val height = (ViewUtils2.getScreenWidth() * 0.75).toInt()
            carousel.minimumHeight = height
            carousel.setEventReceiver(RvEventReceiver)
            viewRef.element = carousel
        }

        return VideoCardViewHolder(viewRef)
    }

    override fun rebindView(
        item: RecyclerItemData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        // The cast assumes only ZV2ResCardVideoData14 items reach this renderer; any other type
        // throws.
        val data = item as ZV2ResCardVideoData14
        super.rebindView(data, holder, payloads)

        payloads.forEach {
            when (it) {
                is ItemPayloadData -> {
                    ((holder as? BaseViewHolder<*>)?.itemView as? VideoCarouselView)?.apply {
                        // ItemPayloadData switches the player between play and pause according to
                        // isPlaying.
                        if (it.isPlaying) videoPlayer.play() else videoPlayer.pause()
                    }
                }

                is Lifecycle.State -> {
                    val lifeCycleState = it as? Lifecycle.State

                    // RESUMED is tested first because a resumed state also counts as at least
                    // STARTED. CREATED and lower states reach neither branch.
                    if (lifeCycleState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                        ((holder as? BaseViewHolder<*>)?.itemView as? VideoCarouselView)?.apply {
                            this.videoViewModel?.onResumed()
                        }
                    } else if (lifeCycleState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                        ((holder as? BaseViewHolder<*>)?.itemView as? VideoCarouselView)?.apply {
                            this.videoViewModel?.onStarted()
                        }
                    }
                }

                is SoundStateChangeData -> {
                    ((holder as? BaseViewHolder<*>)?.itemView as? VideoCarouselView)?.apply {
                        // The sound state from the payload is passed to the view as given.
                        this.setSoundState(it.soundState)
                    }
                }
            }
        }
    }
}
