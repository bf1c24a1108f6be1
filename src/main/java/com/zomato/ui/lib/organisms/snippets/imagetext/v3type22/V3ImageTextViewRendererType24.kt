/*
 * Builds the list item for V3ImageTextSnippetDataType24 as a V3ImageTextSnippetView and handles
 * partial rebinds. A full bind goes through the base renderer, while a rebind with payloads first
 * defers to the base class and then scans the payloads for toggle-button updates. A toggle update
 * only animates the top-right animation view of the holder's bound snippet, so the rest of the
 * item is not redrawn.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper

class V3ImageTextViewRendererType24(
    private val interaction: V3ImageTextSnippetType24Interaction? = null,
    viewWidth: Int = 1,
) : BaseViewRenderer<V3ImageTextSnippetDataType24, BaseViewHolder<V3ImageTextSnippetView>>(
    V3ImageTextSnippetDataType24::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<V3ImageTextSnippetView> {
        // The view fills its parent in both directions and shares the renderer's single
        // interaction, which may be null, with every holder it creates.
        val v3ImageTextSnippetView = V3ImageTextSnippetView(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return BaseViewHolder(v3ImageTextSnippetView, v3ImageTextSnippetView)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType24,
        holder: BaseViewHolder<V3ImageTextSnippetView>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, and the toggle animation below is applied on top of whatever
        // it binds.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            if (payload is ToggleButtonPayload) {
                // bind the payload value to snippet
                val view = holder?.itemView as? V3ImageTextSnippetView

                // The payload is applied only when its id equals the bound snippet's right toggle
                // button id. For example, a payload with id "a" on an item whose toggle id is "b"
                // is skipped, and so is a holder whose snippet data is null.
                if (view != null && payload.id == view.snippetData?.rightToggleButton?.id) {
                    val snippetData = view.snippetData
                    if (snippetData != null) {
                        ButtonStateHelper.animateToggleState(
                            state = snippetData,
                            view = view.topRightLottie,
                            isSelected = payload.selected
                        )
                    }
                }
            }
        }
    }
}
