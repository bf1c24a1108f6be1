/*
 * Renders CrystalVideoSnippetDataType1 items by creating a CrystalVideoSnippetView sized to a
 * per-screen item count and wrapping it in a CrystalVideoSnippetViewHolder. On partial rebinds it
 * forwards lifecycle, sound and generic item payloads to the bound view, but only when that view
 * supports them, so playback can change without a full bind.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.ItemEventReceiver
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import com.zomato.ui.atomiclib.utils.rv.data.SoundStateChangeData
import com.zomato.ui.atomiclib.utils.rv.data.VideoLifecycleAware
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class CrystalVideoSnippetRenderer(
    private val interaction: CrystalVideoSnippetView.CrystalVideoSnippetInteraction,
    viewType: Int = 1,
) :
    BaseViewRenderer<CrystalVideoSnippetDataType1, BaseViewHolder<*>>(CrystalVideoSnippetDataType1::class.java, viewType) {

    /**
     * Each holder gets a new view that shares the renderer's single interaction instance.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        val context = parent.context
        val view = CrystalVideoSnippetView(
            context,
            interaction = interaction,
        ).apply {
            // Item width comes from the items-per-screen dimension resource and viewWidth, so
            // several snippets can share one screen width.
            ViewUtils2.setItemWidthForItemsPerScreen(this, R.dimen.items_per_screen_crystal_video_type_1, viewWidth)
        }
        return CrystalVideoSnippetViewHolder(view)
    }

    override fun rebindView(
        item: CrystalVideoSnippetDataType1,
        holder: BaseViewHolder<*>?,
        payloads: MutableList<Any>,
    ) {
        // The base rebind runs first, then each payload is handled in list order; payload types
        // not matched below are ignored.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            when (payload) {
                is Lifecycle.State -> {
                    val itemView = holder?.itemView
                    // Views that do not implement VideoLifecycleAware silently skip lifecycle
                    // payloads.
                    if (itemView is VideoLifecycleAware) {
                        itemView.onLifecycleStateChanged(payload)
                    }
                }
                is SoundStateChangeData -> {
                    val itemView = holder?.itemView
                    if (itemView is CrystalVideoSnippetView) {
                        (holder?.itemView as? CrystalVideoSnippetView)?.setSoundState(payload.soundState)
                    }
                }
                is ItemPayloadData -> {
                    val itemView = holder?.itemView
                    // Generic item payloads reach only views that implement ItemEventReceiver.
                    if(itemView is ItemEventReceiver) {
                        itemView.onPayloadReceived(payload)
                    }
                }
            }
        }
    }
}
