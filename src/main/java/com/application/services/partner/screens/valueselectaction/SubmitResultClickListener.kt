/*
 * Sends the view model's result values to the parent fragment manager under a fixed key, or an
 * empty bundle when there is no view model, and then closes the sheet.
 */
package com.application.services.partner.screens.valueselectaction

import android.view.View
import androidx.core.os.bundleOf
import com.application.services.partner.utils.toBundle

class SubmitResultClickListener(private val sheet: SelectionActionBottomSheet) :
  Function1<View, Unit> {
  override fun invoke(view: View) {
    sheet.parentFragmentManager.setFragmentResult(
      "result_selection_action_values",
      sheet.viewModelLazy.value?.resultValues?.toBundle() ?: bundleOf()
    )
    sheet.dismissAllowingStateLoss()
  }
}
