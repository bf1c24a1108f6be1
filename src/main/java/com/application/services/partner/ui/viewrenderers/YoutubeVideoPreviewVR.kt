/*
 * Renders a YoutubeVideoPreviewData as a full-width YoutubeVideoPreviewView. The view and its
 * single click listener are made once per holder, and each bind records the model on the holder
 * before the view draws it, so a tap reports the card currently shown and its adapter position.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A video's preview card in a list; a tap on it goes to [listener] with the card. */
class YoutubeVideoPreviewVR(private val listener: ListItemListener?) :
    ViewRenderer<YoutubeVideoPreviewData, BindingViewHolder<YoutubeVideoPreviewData>>(YoutubeVideoPreviewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<YoutubeVideoPreviewData> {
        val view = YoutubeVideoPreviewView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The listener reads holder.item at tap time rather than capturing a model, so taps stay
        // correct after the view is recycled; before any bind, a tap does nothing.
        return BindingViewHolder<YoutubeVideoPreviewData>(view).also { holder ->
            view.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        }
    }

    override fun bindViewHolder(model: YoutubeVideoPreviewData, viewHolder: BindingViewHolder<YoutubeVideoPreviewData>) {
        viewHolder.bindItem(model)
        (viewHolder.itemView as YoutubeVideoPreviewView).bind(model)
    }
}
