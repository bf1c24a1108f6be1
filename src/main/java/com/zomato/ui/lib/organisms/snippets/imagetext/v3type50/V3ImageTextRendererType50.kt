/*
 * Builds the type 50 image-text snippet for a RecyclerView and forwards lifecycle and sound
 * payloads to it. createViewHolder wires a player container, a V3PlayerStateVM, a
 * LifecyclePlayerHelper and the snippet view through one Ref, then wraps them in a
 * PlayerViewHolder. rebindView lets the base renderer bind first, then applies each payload to the
 * bound snippet in list order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.ConfigurableItemView
import com.zomato.ui.atomiclib.utils.rv.data.SoundStateChangeData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

// viewWidth is accepted but not forwarded; the base renderer keeps its default width.
class V3ImageTextRendererType50(
    val interaction: ZV3ImageTextSnippetType50.ZV3ImageTextSnippetType50Listener? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType50, RecyclerView.ViewHolder>(V3ImageTextSnippetDataType50::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val playerContainer = ZPlayerViewContainer(parent.context)
        val playerView = playerContainer.findViewById<PlayerView>(R.id.playerView)
        // The Ref is created empty so the view model can hold it before the snippet exists. The
        // element is filled a few lines later, before the holder reads it.
        val viewRef = Ref.ObjectRef<ZV3ImageTextSnippetType50?>()
        val playerStateVm = V3PlayerStateVM(viewRef)
        val playerHelper = LifecyclePlayerHelper(playerView, playerStateVm, true)

        viewRef.element =
            ZV3ImageTextSnippetType50(parent.context, playerViewModel = playerStateVm, playerViewContainer = playerContainer, playerHelper = playerHelper,interaction = interaction)
        // Width comes from the items-per-screen dimension together with viewWidth, so viewWidth
        // does affect sizing here even though the base class never receives it.
        ViewUtils.setItemWidthForItemsPerScreen(viewRef.element!!, R.dimen.items_per_screen_image_text_v3_type_50, viewWidth)
        (viewRef.element as View).minimumHeight = ViewUtils.getDimensionPixelSize(R.dimen.size_200, parent.context)
        ConfigurableItemView.configure(viewRef.element as ConfigurableItemView)
        val holder = PlayerViewHolder(
            playerHelper,
            viewRef
        )
        // The lambda reads adapterPosition on every call, so the helper sees the holder's current
        // position after moves rather than the position at creation.
        playerHelper.positionProvider = { holder.adapterPosition }
        return holder
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType50,
        viewHolder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        for (i in payloads) {
            if (i is Lifecycle.State) {
                (viewHolder as BaseViewHolder<*>?)?.itemView.let {
                    if (it is ZV3ImageTextSnippetType50) {
                        it.playerHelper?.lifecycleState = i
                        // For example, a RESUMED payload resumes playback and a STARTED payload
                        // pauses it. CREATED only updates lifecycleState and leaves playback
                        // untouched here.
                        if (i.isAtLeast(Lifecycle.State.RESUMED)) {
                            it.videoVm?.resumePlayback()
                        } else if (i.isAtLeast(Lifecycle.State.STARTED)) {
                            it.videoVm?.pausePlayback()
                        }
                    }
                }
            } else {
                if (i is SoundStateChangeData) {
                    (viewHolder as BaseViewHolder<*>?)?.itemView.let {
                        if (it is ZV3ImageTextSnippetType50) {
                            it.setSoundState(i.soundState)
                        }
                    }
                }
            }
        }
    }
}
