/*
 * Renders DateItemData rows as a DateTimePicker made in code. The listener is set once per picker
 * in createViewHolder. bindViewHolder both records the model on the holder and passes it to the
 * picker's bind.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.customviews.DateTimePicker
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A [DateItemData]'s row: a date-and-time picker whose picks go to the listener. */
class DatePickerRenderer(private val listener: DateItemListener) :
    ViewRenderer<DateItemData, BindingViewHolder<DateItemData>>(DateItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DateItemData> {
        val picker = DateTimePicker(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Set at creation, so every row built by this renderer reports to the same listener,
            // whatever item it later shows.
            setDateTimeSelectorListener(listener)
        }
        return BindingViewHolder<DateItemData>(picker)
    }

    override fun bindViewHolder(model: DateItemData, viewHolder: BindingViewHolder<DateItemData>) {
        viewHolder.bindItem(model)
        (viewHolder.itemView as DateTimePicker).bind(model)
    }
}
