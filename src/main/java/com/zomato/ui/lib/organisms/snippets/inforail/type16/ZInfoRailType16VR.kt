/*
 * Renders InfoRailType16Data in a RecyclerView by building one InfoRailType16View per holder and
 * handing it the interaction callback and any nested renderers. When a rebind carries payloads,
 * the base renderer sees every payload first. Each SelectionPayload is then pushed into the
 * already bound view through updateItems.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * viewRenderers uses the in variance, so a list typed over a wider element type can be passed.
 */
class ZInfoRailType16VR(
    val interaction: InfoRailType16View.InfoRailType16Interaction? = null,
    viewWidth: Int = 1,
    val viewRenderers: MutableList<in ViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>? = null
) : BaseViewRenderer<InfoRailType16Data, SimpleViewHolder<InfoRailType16View>>(
    InfoRailType16Data::class.java,
    viewWidth,
) {

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder<InfoRailType16View> {
        // Only the BaseViewRenderer entries are kept. A null viewRenderers stays null rather than
        // becoming an empty list.
        val view = InfoRailType16View(parent.context, interaction = interaction, list = viewRenderers?.filterIsInstance<BaseViewRenderer<*, *>>())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SimpleViewHolder(view, view)
    }

    override fun rebindView(
        item: InfoRailType16Data,
        viewHolder: SimpleViewHolder<InfoRailType16View>?,
        payloads: MutableList<Any>
    ) {
        // Selection payloads are applied in list order. If the holder is null or its itemView is
        // not an InfoRailType16View, they are silently skipped.
        super.rebindView(item, viewHolder, payloads)
        // Selection changes are applied to the bound view without a full rebind
        payloads.forEach { payload ->
            if (payload is SelectionPayload) {
                (viewHolder?.itemView as? InfoRailType16View)?.updateItems(payload.selectionState, payload.items)
            }
        }
    }
}
