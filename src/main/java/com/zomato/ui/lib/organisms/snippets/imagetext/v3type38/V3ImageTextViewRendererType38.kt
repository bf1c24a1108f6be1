/*
 * Connects V3ImageTextSnippetDataType38 items to V3ImageTextView in a RecyclerView adapter. Each
 * holder wraps a new view that shares this renderer's interaction, and viewWidth goes to
 * BaseViewRenderer unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

class V3ImageTextViewRendererType38(
    val interaction: V3ImageTextView.Interaction? = null,
    viewWidth: Int = 1,
) : BaseViewRenderer<V3ImageTextSnippetDataType38, RecyclerView.ViewHolder>(
    V3ImageTextSnippetDataType38::class.java,
    viewWidth,
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // Only the context and the interaction are passed, so attrs and the style values keep
        // their defaults of null and 0.
        val view = V3ImageTextView(context, interaction = interaction)
        return BaseViewHolder<V3ImageTextView>(view, view)
    }
}
