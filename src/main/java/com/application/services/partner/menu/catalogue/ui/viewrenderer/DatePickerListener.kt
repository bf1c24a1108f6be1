/*
 * Handles a date chosen in a DatePickerDialog. It stores the date on the ScheduleItem as either
 * the from or the to date, depending on which button opened the picker, and shows it on that
 * button. Storage and display use the owner's two separate formats.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.app.DatePickerDialog
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import com.application.services.partner.menu.catalogue.ui.model.ScheduleItem
import com.application.services.partner.menu.databinding.DatePickerBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.util.Calendar

class DatePickerListener(
    val view: View,
    val binding: DatePickerBinding,
    val item: ScheduleItem,
    val owner: DateSelectionController
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal.set(year, month, dayOfMonth)
        // The constructor's view, not the DatePicker argument, decides which field is set. An id
        // matching neither button leaves the item unchanged, but the button text below is still
        // updated.
        when (this.view.id) {
            (binding.serviceItem.checkBox as SushiButton).id -> item.fromDate = owner.storageFormat.format(cal.time)
            (binding.serviceItem.iconImage as SushiButton).id -> item.toDate = owner.storageFormat.format(cal.time)
        }
        (this.view as Button).text = owner.displayFormat.format(cal.time)
    }

}
