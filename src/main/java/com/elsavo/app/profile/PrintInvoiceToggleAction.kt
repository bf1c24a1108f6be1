package com.elsavo.app.profile

import com.elsavo.app.v2.beans.GSTConsentPopupData

/**
 * The paper-invoice switch's step once its popups' pictures are fetched: switched on, the profile shows
 * [successPopup]; switched off, it shows [consentPopup], whose buttons carry the server's action.
 */
class PrintInvoiceToggleAction(
    private val successPopup: GSTConsentPopupData?,
    private val consentPopup: GSTConsentPopupData?,
    private val isChecked: Boolean,
    private val viewModel: HPProfileVM,
) : () -> Unit {
    override fun invoke() {
        viewModel.popupEvent.postValue(if (isChecked) successPopup else consentPopup)
    }
}
