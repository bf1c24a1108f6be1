package com.application.services.uikit.snippet;

import java.util.Date;

/**
 * Hears a DateTimePicker: the moment after a new date or a new time is picked. A Java interface, so that
 * its implementers may take the date as nullable (AdminStatusToggleOffBottomSheet) or not
 * (RejectBottomSheetFragment); a listener that hears only dates leaves the others as they are.
 */
public interface DateItemListener {
    void onDateSelected(Date date);

    default void onTimeSelected(Date date) {}

    default void onDateReset(Date date) {}
}
