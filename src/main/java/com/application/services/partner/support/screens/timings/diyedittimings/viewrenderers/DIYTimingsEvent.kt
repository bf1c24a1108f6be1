package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

/** What a day's row of the timings list asks its screen for, with the day and the row's position. */
sealed class DIYTimingsEvent {
    class AddTimeSlot(val day: DIYDaySlotRVData?, val position: Int) : DIYTimingsEvent()

    class EditTimeSlot(val day: DIYDaySlotRVData?, val slot: DIYTimeSlotRVData?, val position: Int, val slotIndex: Int) :
        DIYTimingsEvent()

    class DayHeaderTapped(val day: DIYDaySlotRVData?, val position: Int) : DIYTimingsEvent()

    class DeleteTimeSlot(val day: DIYDaySlotRVData?, val slot: DIYTimeSlotRVData?, val position: Int, val slotIndex: Int) :
        DIYTimingsEvent()

    class ToggleDayOpen(val day: DIYDaySlotRVData?, val position: Int, val open: Boolean) : DIYTimingsEvent()
}
