/*
 * Renders snippet data of this type in a list by creating one V3ImageTextBinder per holder, built
 * with the listener given here. On partial rebinds it forwards payloads to that binder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.LocaleHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class V3ImageTextViewRendererType54(
        val interaction: V3ImageTextBinder.Type54Listener? = null,
        viewWidth: Int = 2
) : BaseViewRenderer<V3ImageTextSnippetDataType54, BaseViewHolder<*>>(V3ImageTextSnippetDataType54::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        val view = V3ImageTextBinder(parent.context, interaction = interaction).apply {
            // Camera distance is in pixels, so scaling it by display density keeps the perspective
            // of 3D rotations similar across screens.
            cameraDistance = context.resources.displayMetrics.density * 8000
        }
        // The binder is passed to the holder both as its item view and as its second argument.
        return BaseViewHolder<V3ImageTextSnippetDataType54>(view, view)
    }

    override fun rebindView(item: V3ImageTextSnippetDataType54, holder: BaseViewHolder<*>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in order. A full item re-binds with animation, a LocaleHolder
        // updates only the stepper, and any other payload is ignored.
        payloads.forEach {
            when (it) {
                is V3ImageTextSnippetDataType54 -> {
                    // A null holder, or an item view that is not a V3ImageTextBinder, makes the
                    // safe calls skip this payload silently.
                    val view = holder?.itemView
                    (view as? V3ImageTextBinder)?.setDataWithAnimation(it)
                }
                is LocaleHolder -> {
                    val view = holder?.itemView
                    (view as? V3ImageTextBinder)?.stepperHelper?.applyPayload(it)
                }
                else -> {
                    // no op
                }
            }
        }
    }
}
