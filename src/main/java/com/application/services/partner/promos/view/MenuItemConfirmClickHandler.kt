/*
 * Handles the confirm tap on the menu item selection sheet: it logs a tap event, closes the sheet,
 * stores the adapter's current list as the selection and then notifies the listener.
 */
package com.application.services.partner.promos.view

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

class MenuItemConfirmClickHandler(val sheet: MenuItemSelectionFragment): (View) -> Unit {

    override fun invoke(p1: View) {
        AnalyticsEvent(
            "menu_item_confirm_tap",
            arrayOf(
                "campaign_screen",
                AppPreferences.getResId(),
                AppPreferences.getUserId(),
                sheet.viewModel?.campaignId
            )
        ).send()

        sheet.dismissAllowingStateLoss()
        sheet.viewModel?.updateSelectedItems(sheet.adapter?.currentList)
        // This runs after updateSelectedItems, so the listener sees the selection that was just
        // stored.
        sheet.listener?.onSelectionConfirmed()
    }
}
