package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The chat's action input sheet (type 1): its options and its button. A picked option goes to [listener], a tap on
 * the button to [interaction]; the sheet then closes.
 */
class ActionInputBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    var listener: Listener? = null

    var interaction: Interaction? = null

    /** Told of the option picked (its action). */
    interface Listener {
        fun onInputAction(action: ActionItemData?)
    }

    /** Told of a tap on the sheet's button (its action). */
    interface Interaction {
        fun onButtonClicked(action: ActionItemData?)
    }
}
