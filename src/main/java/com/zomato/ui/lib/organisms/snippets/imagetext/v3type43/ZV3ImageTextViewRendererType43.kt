/*
 * Adapts V3ImageTextSnippetDataType43 items to list rows. The base renderer is given the data
 * class and viewWidth, and this class supplies ImageTextSnippetType43View holders. On a partial
 * rebind it first runs the base rebind, then passes each KeyboardFooterPayload in the payload list
 * to the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.view.ViewGroup
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class ZV3ImageTextViewRendererType43(
    val interaction: ImageTextSnippetType43View.Interaction? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType43, SnippetViewHolder<V3ImageTextSnippetDataType43>>(V3ImageTextSnippetDataType43::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<V3ImageTextSnippetDataType43> {
        AtomicInitHolder.provider?.getTracker()
        val view = ImageTextSnippetType43View(parent.context, null, 0, interaction, false)
        // The same view instance is passed for both holder arguments.
        return SnippetViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType43,
        holder: SnippetViewHolder<V3ImageTextSnippetDataType43>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, so payload handling works on a view that the base class has
        // already updated.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // Only KeyboardFooterPayload is acted on here, and any other payload type falls
            // through. The safe cast skips the call when holder is null or its itemView is some
            // other view type.
            when (payload) {
                is KeyboardFooterPayload -> (holder?.itemView as? ImageTextSnippetType43View)?.handleKeyboardFooterPayload(payload)
            }
        }
    }
}
