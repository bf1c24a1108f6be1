/*
 * Posts the selected entries of the sheet's items list, along with the data's type, to the parent
 * fragment manager under the "input_selection" result key, then dismisses the sheet.
 */
package com.application.services.partner.screens.inputselection

import android.os.Bundle
import android.view.View
import com.application.services.uikit.utils.InputSelectionData

class SubmitOnClick(private val sheet: InputSelectionBottomSheet, private val data: InputSelectionData) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        sheet.parentFragmentManager.setFragmentResult(
            "input_selection",
            Bundle().apply {
                putParcelableArrayList(
                    "selected_input_items",
                    ArrayList( sheet.items.filter { it.isSelected() })
                )
                putString("input_type", data.type)
            }
        )
        sheet.dismissAllowingStateLoss()
    }

}
