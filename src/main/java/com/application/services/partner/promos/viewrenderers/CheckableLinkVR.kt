package com.application.services.partner.promos.viewrenderers

/**
 * The renderer of a check box beside a linked text (terms to accept); its check box reports
 * through `CheckedChangeHandler(this, 1)` to [listener].
 */
class CheckableLinkVR(val listener: Listener?) {

    interface Listener {
        fun onCheckChanged(isChecked: Boolean)
    }
}
