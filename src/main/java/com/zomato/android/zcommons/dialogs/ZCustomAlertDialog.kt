package com.zomato.android.zcommons.dialogs

import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A custom alert; its buttons go to the alert's [viewModel] listener. */
class ZCustomAlertDialog : DialogFragment() {

    var viewModel: ViewModel? = null

    /** The alert's state: what hears its buttons. */
    class ViewModel(var listener: ButtonClickListener? = null)

    /** Told of a tap on one of the alert's buttons (its action; null for the close button). */
    interface ButtonClickListener {
        fun onButtonClick(action: ActionItemData?)
    }
}
