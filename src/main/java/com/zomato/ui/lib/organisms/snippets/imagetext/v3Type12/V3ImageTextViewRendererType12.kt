/*
 * Builds and refreshes list rows for ZV3ImageTextSnippetDataType12 items. createViewHolder makes a
 * V3ImageTextSnippetView that takes the parent's full width and wraps its height, and passes the
 * optional interaction on to it. rebindView lets the base class rebind first, then forwards each
 * LocaleHolder payload to the view's stepperHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.LocaleHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class V3ImageTextViewRendererType12(
    private val interaction: V3ImageTextSnippetView.ImageTextInteraction? = null,
    viewWidth: Int = 1,
) : BaseViewRenderer<ZV3ImageTextSnippetDataType12, BaseViewHolder<ZV3ImageTextSnippetDataType12>>(ZV3ImageTextSnippetDataType12::class.java,viewWidth) {


    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ZV3ImageTextSnippetDataType12> {
        val layoutConfig =
            V3ImageTextSnippetView(
                context = parent.context,
                imageTextInteraction = interaction
            )
        // MarginLayoutParams, unlike plain LayoutParams, can carry margins for the row.
        layoutConfig.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(layoutConfig, layoutConfig)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType12,
        holder: BaseViewHolder<ZV3ImageTextSnippetDataType12>?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        // Stepper payloads only refresh the stepper of the bound view
        for (payload in payloads) {
            // Payloads of other types are skipped. The calls do nothing when the holder is null,
            // when its view is not a V3ImageTextSnippetView, or when the view has no
            // stepperHelper.
            if (payload is LocaleHolder)
                (holder?.itemView as? V3ImageTextSnippetView)?.stepperHelper?.applyPayload(payload)
        }
    }
}
