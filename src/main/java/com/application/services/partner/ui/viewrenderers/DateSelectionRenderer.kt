package com.application.services.partner.ui.viewrenderers

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Date

/**
 * What a selection list hears from its rows: a tap, typed text, an option checked or unchecked, a
 * radio option picked, a date changed or set. A screen hears the ones its rows send.
 */
interface DateSelectionRenderer {
    fun onItemClickListener(item: ListItem?, position: Int) {}

    fun onItemInput(item: ListItem?, position: Int, value: String?) {}

    fun onItemValueChanged(position: Int, item: ListItem?, value: Boolean) {}

    /** A radio row picked; unless a screen hears it itself, it is an option (un)selected. */
    fun onRadioChecked(position: Int, item: ListItem?, checked: Boolean) = onItemSelectionChanged(position, item, checked)

    /** A check box row's tick; unless a screen hears it itself, it is an option (un)selected. */
    fun onChecked(item: ListItem?, checked: Boolean) = onItemSelectionChanged(RecyclerView.NO_POSITION, item, checked)

    fun onItemSelectionChanged(position: Int, item: ListItem?, selected: Boolean) {}

    fun onDateChanged(newDate: Date?) {}

    fun onDateSet(date: Date?) {}
}
