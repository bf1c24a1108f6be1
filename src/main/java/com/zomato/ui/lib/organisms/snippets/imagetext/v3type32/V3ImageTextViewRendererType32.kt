/*
 * Builds list rows for type 32 items. Each new holder wraps a fresh type 32 view made in code, and
 * every view gets this renderer's one interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Image-text v3 type 32's rows, its taps going to [interaction]. */
class V3ImageTextViewRendererType32(private val interaction: ImageTextType32Interaction? = null) : BaseViewRenderer<ZV3ImageTextSnippetDataType32, BaseViewHolder<ZV3ImageTextSnippetDataType32>>(ZV3ImageTextSnippetDataType32::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ZV3ImageTextSnippetDataType32> {
        val view = ZV3ImageTextSnippetType32View(parent.context, interaction = interaction)
        // The view is made in code, so it has no layout params until set here. Rows span the
        // list's width and wrap their height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
