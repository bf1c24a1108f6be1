/*
 * Creates the list views for V3ImageTextSnippetDataType66 items. It registers that class and
 * viewWidth with BaseViewRenderer and gives each new holder its own V3ImageTextSnippetView, which
 * shares one listener. Each view spans the full width, wraps its height and is inflated before it
 * is wrapped in the holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.DefaultViewInflater
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class V3ImageTextViewRendererType66(
    private val interaction: Type66Listener? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType66, RecyclerView.ViewHolder>(V3ImageTextSnippetDataType66::class.java,viewWidth) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = V3ImageTextSnippetView(context, interaction = interaction)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflating here runs onViewInflated, so the view's child references and click listeners
        // exist before any bind calls setData.
        view.inflateView(DefaultViewInflater)
        return BaseViewHolder<V3ImageTextSnippetDataType66>(view)
    }
}
