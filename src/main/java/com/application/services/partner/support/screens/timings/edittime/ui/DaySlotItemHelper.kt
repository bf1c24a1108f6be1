/*
 * Renders each DaySlotData of the edit-time page as a row inflated from item_edit_time_slot. Click
 * listeners are set once per holder and read its position and bound item at tap time. Delete goes
 * to Callbacks by adapter position; a tap on either time opens a TimePickerDialog whose result
 * TimeSetListener takes to EditTimeFragment with the position and the time picked (0 opening, 1
 * closing).
 */
package com.application.services.partner.support.screens.timings.edittime.ui

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragment
import com.application.services.partner.support.screens.timings.edittime.TimeSetListener
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import java.util.Calendar

/**
 * A slot row of the edit-time page: its opening and closing times (a tap on either picks it anew on
 * the page's time picker), its span, and a button that drops it through [callbacks].
 */
class DaySlotItemHelper(private val callbacks: Callbacks) :
    ViewRenderer<DaySlotData, DaySlotItemHelper.ViewHolder>(DaySlotData::class.java) {

    /** What a slot row reports by its slot's index. */
    interface Callbacks {
        /**
         * slotIndex is the row's adapter position, which matches the index in daySlots because the
         * rows list the slots first and put the space after them.
         */
        fun onDeleteClicked(slotIndex: Int)
    }

    class ViewHolder(itemView: View) : BindingViewHolder<DaySlotData>(itemView) {
        val startTime: TextView = itemView.findViewById(R.id.editTimeSlotStart)
        val endTime: TextView = itemView.findViewById(R.id.editTimeSlotEnd)
        val span: TextView = itemView.findViewById(R.id.editTimeSlotSpan)
        val delete: ImageView = itemView.findViewById(R.id.editTimeSlotDelete)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_edit_time_slot, parent, false))
        holder.startTime.setOnClickListener { pickTime(holder, 0) }
        holder.endTime.setOnClickListener { pickTime(holder, 1) }
        holder.delete.setOnClickListener {
            // NO_POSITION, as for a row being removed, sends nothing.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(callbacks::onDeleteClicked)
        }
        return holder
    }

    override fun bindViewHolder(model: DaySlotData, viewHolder: ViewHolder) {
        // bindItem keeps the model on the holder; pickTime reads it back as holder.item.
        viewHolder.bindItem(model)
        viewHolder.startTime.text = model.time.displayText(viewHolder.itemView)
        viewHolder.endTime.text = model.endTime.displayText(viewHolder.itemView)
        viewHolder.span.text = model.durationText
    }

    /**
     * A time not yet set shows the set-time prompt.
     */
    private fun Calendar?.displayText(view: View): String =
        this?.let { DateFormat.getTimeFormat(view.context).format(it.time) } ?: view.context.getString(R.string.edit_time_set_time)

    /** Opens the time picker for the slot's opening ([timeIndex] 0) or closing (1) time, starting from the time it has. */
    private fun pickTime(holder: ViewHolder, timeIndex: Int) {
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        // With no EditTimeFragment holding the view, no picker opens.
        val fragment = runCatching { FragmentManager.findFragment<EditTimeFragment>(holder.itemView) }.getOrNull() ?: return
        val item = holder.item
        // The opening time starts from its own value; the closing time from its own, else the
        // opening time, else now. For example, a slot opening at 09:00 with no closing time opens
        // the picker at 09:00.
        val calendar = (if (timeIndex == 0) item?.time else item?.endTime ?: item?.time) ?: Calendar.getInstance()
        val context = holder.itemView.context
        TimePickerDialog(
            context,
            TimeSetListener(calendar, fragment, position to timeIndex),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context),
        ).show()
    }
}
