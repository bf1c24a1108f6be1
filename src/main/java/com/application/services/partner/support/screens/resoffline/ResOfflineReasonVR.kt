/*
 * Shows each offline reason as a padded, full-width TextView made in code, and forwards taps to
 * the given callback.
 */
package com.application.services.partner.support.screens.resoffline

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** One reason the outlet is offline: its text; a tap hands it to [onClick]. */
class ResOfflineReasonVR(private val onClick: (SupportText) -> Unit) :
    ViewRenderer<SupportText, BindingViewHolder<SupportText>>(SupportText::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SupportText> {
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // This is 16dp in pixels; at density 2.0 it gives 32px at the sides and 16px above and
            // below.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val holder = BindingViewHolder<SupportText>(row)
        // The item is read at tap time, so a recycled holder reports the reason it shows now; a
        // holder that was never bound reports nothing.
        row.setOnClickListener { holder.item?.let(onClick) }
        return holder
    }

    override fun bindViewHolder(model: SupportText, viewHolder: BindingViewHolder<SupportText>) {
        // The click handler reads this field, so it must be set on every bind.
        viewHolder.item = model
        (viewHolder.itemView as TextView).text = model.text
    }
}
