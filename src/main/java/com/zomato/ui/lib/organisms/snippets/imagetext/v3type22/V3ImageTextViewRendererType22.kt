/*
 * Creates and rebinds ZV3ImageTextSnippetType22 views for V3ImageTextSnippetDataType22 items in a
 * recycler list. Full binds go through the base renderer. Partial updates sent as LocaleHolder
 * payloads only change the stepper count and its text.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.LocaleHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData

class V3ImageTextViewRendererType22(
    val interaction: ZV3ImageTextSnippetType22.Interaction? = null,
    viewWidth: Int = 1
) :
    BaseViewRenderer<V3ImageTextSnippetDataType22, BaseViewHolder<ZV3ImageTextSnippetType22>>(
        V3ImageTextSnippetDataType22::class.java,
        viewWidth
    ) {
    /**
     * The same snippet is passed twice, as the holder's item view and as its bound view, and it
     * receives the shared interaction callback.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ZV3ImageTextSnippetType22> {
        val ctx = parent.context
        val snippet = ZV3ImageTextSnippetType22(ctx, interaction = interaction)
        val viewHolder = BaseViewHolder<ZV3ImageTextSnippetType22>(snippet, snippet)
        return viewHolder
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType22,
        holder: BaseViewHolder<ZV3ImageTextSnippetType22>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs before the payloads are handled. Payloads of any other type are
        // skipped, and if several LocaleHolder payloads arrive, the last one sets the final count.
        super.rebindView(item, holder, payloads)
        // Stepper payloads update the count text, the stepper view and the bound stepper data
        for (payload in payloads) {
            if (payload is LocaleHolder) {
                // A null holder or a view of another type gives null here, and then the payload is
                // skipped.
                val snippet = holder?.itemView as? ZV3ImageTextSnippetType22
                if (snippet != null) {
                    val text = payload.text
                    snippet.stepperTextView.setTextData(
                        TextDataFactory.create(21, snippet.currentData?.stepperTextData, text)
                    )
                    // Writing the count into currentData too keeps the bound data matching what
                    // the stepper shows.
                    val count = payload.count
                    snippet.stepper?.count = count
                    snippet.currentData?.stepperData?.count = count
                }
            }
        }
    }
}
