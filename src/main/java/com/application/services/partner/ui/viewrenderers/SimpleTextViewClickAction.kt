package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

// Forwards the click to the listener only when the row has no click action of its own.
internal class SimpleTextViewClickAction(val renderer: SimpleTextViewVR, val holder: BindingViewHolder<RowContent>) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // Read at click time so a recycled holder reports the row it currently shows.
        val data = holder.item ?: return
        if (data.clickAction == null) {
            renderer.interaction?.onItemClick(data, holder.adapterPosition)
        }
    }

}
