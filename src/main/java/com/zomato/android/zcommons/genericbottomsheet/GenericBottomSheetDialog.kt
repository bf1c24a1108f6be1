package com.zomato.android.zcommons.genericbottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.ClickActionHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A generic sheet shown as a dialog; only what its merged click group calls is here: the tap on its button, whose
 * click action runs through the host app's handler as the generic sheet's buttons do.
 */
open class GenericBottomSheetDialog : BottomSheetDialogFragment() {

    /** The sheet's button, as the sheet's data gives it. */
    var buttonData: ButtonData? = null

    fun onButtonClicked() {
        val action = buttonData?.clickAction ?: return
        ClickActionHelper.handleAppAction(action, activity)
    }
}
