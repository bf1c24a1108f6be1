/*
 * Builds one type-73 row per view holder: a V3ImageTextType73View given this renderer's listener,
 * stretched to the list's width and as tall as its content.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Image-text v3 type 73's rows, a tap going to [listener] with the snippet's click action. */
class V3ImageTextViewRendererType73(private val listener: Type73Listener? = null) :
    BaseViewRenderer<V3ImageTextSnippetDataType73, BaseViewHolder<V3ImageTextSnippetDataType73>>(V3ImageTextSnippetDataType73::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<V3ImageTextSnippetDataType73> {
        val view = V3ImageTextType73View(parent.context, listener = listener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The view is passed as both arguments: it is the row itself and also the DataBindable its
        // data is bound through.
        return BaseViewHolder(view, view)
    }
}
