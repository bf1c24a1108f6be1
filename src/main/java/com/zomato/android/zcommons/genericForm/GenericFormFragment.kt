package com.zomato.android.zcommons.genericForm

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.utils.ClickActionHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The generic form as a fragment; only what its merged click group calls is here: the tap on its bottom action
 * button, whose click action runs through the host app's handler as the activity form runs its actions.
 */
open class GenericFormFragment : Fragment() {

    /** The form's bottom action button, as the form's data gives it. */
    var actionButtonData: ButtonData? = null

    fun onActionButtonClicked() {
        val action = actionButtonData?.clickAction ?: return
        ClickActionHelper.handleAppAction(action, activity)
    }
}
