package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * One renderer over [renderers]: a row is bound by the first of them made for its class (its holder made by the first).
 */
class ButtonListRenderer(renderers: List<ViewRenderer<*, *>>) :
    ViewRenderer<ListItem, RecyclerView.ViewHolder>(ListItem::class.java) {

    @Suppress("UNCHECKED_CAST")
    private val renderers = renderers.map { it as ViewRenderer<Any, RecyclerView.ViewHolder> }

    /** The list holds rows of one kind here: holders are made by the first renderer. */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = renderers.first().createViewHolder(parent)

    override fun bindViewHolder(model: ListItem, viewHolder: RecyclerView.ViewHolder) {
        val renderer = renderers.firstOrNull { it.modelClass.isInstance(model) } ?: return
        renderer.bindViewHolder(model, viewHolder)
    }
}
