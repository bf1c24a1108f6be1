package com.elsavo.app.v2.popup

import androidx.fragment.app.DialogFragment

/** The home's categories popup, shown over the home under [TAG]; the home closes it when asked. */
class HPCategoriesHomePopup : DialogFragment() {

    companion object {
        const val TAG = "HPCategoriesHomePopup"
    }
}
