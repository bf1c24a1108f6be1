package com.application.services.partner.ui.listeners;

import com.application.services.uikit.utils.recyclerview.data.list.ListItem;

/**
 * What a support screen hears from the sheets and rows it opens: a raised ticket, an escalation row's action,
 * a row shown. A Java interface, so that its implementers may take the ids as nullable or not (both forms are in
 * the tree).
 */
public interface BottomSheetListener {
    default void showTicketRaisedDialog(String ticketId) {}

    default void onEscalationAction(ListItem item, int position, String action) {}

    default void onItemViewAttached(ListItem item, int position) {}
}
