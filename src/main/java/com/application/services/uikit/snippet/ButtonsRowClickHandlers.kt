package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** Reports a tap on the row's first button as a click on that button's data. */
class FirstButtonClickHandler(
    private val renderer: ButtonsRowDelegate,
    private val holder: BindingViewHolder<ButtonsRowData>
) : (View) -> Unit {
    override fun invoke(view: View) = reportButton(renderer, holder, 0)
}

/** Reports a tap on the row's second button as a click on that button's data. */
class SecondButtonClickHandler(
    private val renderer: ButtonsRowDelegate,
    private val holder: BindingViewHolder<ButtonsRowData>
) : (View) -> Unit {
    override fun invoke(view: View) = reportButton(renderer, holder, 1)
}

private fun reportButton(renderer: ButtonsRowDelegate, holder: BindingViewHolder<ButtonsRowData>, index: Int) {
    val button = holder.item?.buttons?.getOrNull(index) ?: return
    renderer.listener.onItemClick(button, holder.adapterPosition)
}
