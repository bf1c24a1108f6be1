/*
 * Runs one UI action chosen by id: 0 resizes the sheet, 1 scrolls the ticket fragment down, and
 * any other id refreshes an adapter.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.uikit.utils.recyclerview.adapter.RecyclerViewAdapter

class ViewRunnable(private val arg: Any?, private val id: Int) : Runnable {

  override fun run() {
    when (id) {
      0 -> {
        // Casts throw if arg does not match the id; only the adapter branch accepts null.
        val sheet = arg as TapeOrderConfirmationBottomSheet
        sheet.updateSheetHeight(sheet.binding?.root)
        return
      }

      1 -> {
        (arg as SalesforceTicketDetailFragment).scrollToBottom()
      }

      else -> {
        val adapter = arg as RecyclerViewAdapter?
        adapter?.run { notifyDataSetChanged() }
      }
    }
  }
}
