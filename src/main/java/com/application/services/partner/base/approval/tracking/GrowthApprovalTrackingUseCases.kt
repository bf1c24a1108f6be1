package com.application.services.partner.base.approval.tracking

import com.application.services.uikit.utils.ButtonData

class GrowthApprovalTrackingUseCases {

    /** The tapped filter becomes the selected one (filled), the other filters outlined. */
    fun buttonActionState(state: GrowthApprovalTrackingState, button: ButtonData): GrowthApprovalTrackingState =
        state.copy(
            buttonList = state.buttonList.map {
                if (it is ButtonData) it.copy(buttonType = if (it.id == button.id) FILLED else OUTLINED) else it
            },
        )

    companion object {
        const val FILLED = 0
        const val OUTLINED = 1
    }
}
