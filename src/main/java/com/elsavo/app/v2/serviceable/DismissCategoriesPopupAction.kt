/*
 * Closes the categories popup: whatever Boolean arrives, it looks up the dialog tagged
 * HPCategoriesHomePopup.TAG in the activity's fragment manager and dismisses it if found.
 */
package com.elsavo.app.v2.serviceable

import androidx.fragment.app.DialogFragment
import com.elsavo.app.v2.popup.HPCategoriesHomePopup
import kotlin.jvm.internal.Lambda

class DismissCategoriesPopupAction(private val fragment: HPServiceableFragment) : Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(data: Boolean?) {
        (fragment.activity?.supportFragmentManager
            ?.findFragmentByTag(HPCategoriesHomePopup.TAG) as? DialogFragment)?.dismiss()
    }
}
