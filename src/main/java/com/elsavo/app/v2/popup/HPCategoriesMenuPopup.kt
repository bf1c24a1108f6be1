package com.elsavo.app.v2.popup

import androidx.fragment.app.DialogFragment

/**
 * The listing's categories menu, shown over the page under [TAG]; the page closes it when a category is picked.
 */
class HPCategoriesMenuPopup : DialogFragment() {

    /** Told when the menu is closed with its close button. */
    var listener: Listener? = null

    interface Listener {
        fun onCloseClicked()
    }

    companion object {
        const val TAG = "HPCategoriesMenuPopup"
    }
}
