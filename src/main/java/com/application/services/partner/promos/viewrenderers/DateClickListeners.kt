package com.application.services.partner.promos.viewrenderers

import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A tap on one of the date row's buttons: hands the row's item and position on once the row is bound. */
abstract class DateButtonClickListener(private val viewHolder: BindingViewHolder<PromoDatesItem>) : (View) -> Unit {
    abstract fun onDateButton(item: PromoDatesItem, position: Int)

    override fun invoke(view: View) {
        val item = viewHolder.item ?: return
        onDateButton(item, viewHolder.bindingAdapterPosition)
    }
}

/** The date row's start date button. */
class StartDateClickListener(
    viewHolder: BindingViewHolder<PromoDatesItem>,
    private val renderer: PromoInputDatesVR,
    private val parent: ViewGroup,
) : DateButtonClickListener(viewHolder) {
    override fun onDateButton(item: PromoDatesItem, position: Int) {
        renderer.datesSelectorListener?.onStartDateClicked(item, position)
    }
}

/** The date row's end date button. */
class EndDateClickListener(
    viewHolder: BindingViewHolder<PromoDatesItem>,
    private val renderer: PromoInputDatesVR,
    private val parent: ViewGroup,
) : DateButtonClickListener(viewHolder) {
    override fun onDateButton(item: PromoDatesItem, position: Int) {
        renderer.datesSelectorListener?.onEndDateClicked(item, position)
    }
}
