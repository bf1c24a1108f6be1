package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A slot's delete tap on a day row: asks the list's listener to drop that slot of that day. */
class DeleteTimeSlotListener(
    private val renderer: DaySlotAdapter,
    private val slot: DIYTimeSlotRVData,
    private val day: DIYDaySlotRVData,
    private val holder: RecyclerView.ViewHolder,
    private val slotIndex: Int,
) : (View) -> Unit {
    override fun invoke(view: View) =
        renderer.communicator.onRendererSelected(DIYTimingsEvent.DeleteTimeSlot(day, slot, holder.bindingAdapterPosition, slotIndex))
}
