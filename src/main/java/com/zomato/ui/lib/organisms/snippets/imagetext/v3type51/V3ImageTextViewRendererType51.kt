/*
 * Creates and rebinds list rows for ZV3ImageTextSnippetDataType51 items. createViewHolder builds a
 * V3ImageTextType51View with the optional listener, seeds it with an empty data object, and wraps
 * it in a BaseViewHolder. rebindView lets the base renderer rebind first, then passes locale
 * payloads to the view's stepper helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.LocaleHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemViewHolder

class V3ImageTextViewRendererType51(
    val interaction: V3ImageTextType51View.Type51Listener? = null,
    viewWidth: Int = 2
) : BaseViewRenderer<ZV3ImageTextSnippetDataType51, ItemViewHolder<ZV3ImageTextSnippetDataType51>>(
    ZV3ImageTextSnippetDataType51::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ZV3ImageTextSnippetDataType51> {
        val view = V3ImageTextType51View(parent.context, interactionListener = interaction)
        // The default instance has every field null and quantity 0, so a new view's first bound
        // state is an empty snippet.
        view.setData(ZV3ImageTextSnippetDataType51())
        return BaseViewHolder<ZV3ImageTextSnippetDataType51>(view, view)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType51,
        holder: ItemViewHolder<ZV3ImageTextSnippetDataType51>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Payloads run after super's rebind, in list order. Only LocaleHolder is handled; any
        // other payload type is ignored here.
        for (payload in payloads) {
            when (payload) {
                is LocaleHolder -> {
                    // A null holder, an item view of another type or a null stepperHelper each
                    // make the payload a silent no-op.
                    holder?.itemView?.let {
                        (it as? V3ImageTextType51View)?.stepperHelper?.applyPayload(payload)
                    }
                }
            }
        }
    }
}
