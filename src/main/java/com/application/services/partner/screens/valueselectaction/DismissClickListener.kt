/*
 * Click handler that closes the given sheet, even after its state has been saved.
 */
package com.application.services.partner.screens.valueselectaction

import android.view.View

class DismissClickListener(private val sheet: SelectionActionBottomSheet) :
  Function1<View, Unit> {
  override fun invoke(view: View) {
    sheet.dismissAllowingStateLoss()
  }
}
