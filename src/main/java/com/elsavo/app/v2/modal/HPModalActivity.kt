package com.elsavo.app.v2.modal

import com.elsavo.app.v2.base.BaseHPActivity

/**
 * The supplies module's modal page: a server action's popup ([com.elsavo.app.v2.beans.PopupModalActionData]) over the
 * screen, which its calls to action close.
 */
class HPModalActivity : BaseHPActivity() {

    /** Closes the modal once a call to action has been handled. */
    fun dismissModal() {
        finish()
    }
}
