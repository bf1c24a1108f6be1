package com.application.services.partner.screens.valueselectaction

import android.widget.TextView
import androidx.core.view.isVisible
import com.application.services.uikit.utils.setButtonData
import com.application.services.uikit.utils.setButtonEnabled
import kotlinx.coroutines.flow.FlowCollector

class StateRenderer<T>(private val sheet: SelectionActionBottomSheet) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Every value is cast to SelectionActionState, so any other type throws ClassCastException.
    val state = value as SelectionActionState
    sheet.adapterLazy.value.submitList(state.uiList)

    sheet.headerBinding?.run {
      // The header is hidden when the title is null, empty or only whitespace (the binding's root is
      // the whole sheet, its header row headerLayout).
      headerLayout.isVisible = state.pageTitle.isNullOrBlank().not()
      (titleText as TextView).text = state.pageTitle
    }

    sheet.binding?.primaryButton?.setButtonData(state.primaryButton)
    sheet.binding?.secondaryButton?.setButtonData(state.secondaryButton)
    sheet.binding?.primaryButton?.setButtonEnabled(state.isActionButtonEnabled)

  }

}
