package com.application.services.partner.ui.customviews.ncv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.epicentre.kamchat.domain.NoContentData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** Draws a no-content card row in a list; its retry button counts as a tap on the row. */
class NoContentViewVR(private val listener: ListItemListener?) :
    ViewRenderer<NoContentData, BindingViewHolder<NoContentData>>(NoContentData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<NoContentData> =
        BindingViewHolder(NoContentView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

    override fun bindViewHolder(model: NoContentData, viewHolder: BindingViewHolder<NoContentData>) {
        viewHolder.bindItem(model)
        (viewHolder.itemView as NoContentView).setState(model.stateData) {
            listener?.onItemClick(model, viewHolder.bindingAdapterPosition)
        }
        if (model.showToast) ViewUtils2.showToast(viewHolder.itemView.context, model.stateData.title?.toString())
    }

    companion object {
        /** The small card variant for errors within a list. */
        const val GENERIC_ERROR_SMALL = 1
    }
}
