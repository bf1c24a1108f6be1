/*
 * Error callback that closes the filter sheet for any throwable, including null.
 */
package com.application.services.partner.ui.fragments

class FilterDismissOnError(val fragment: FilterBottomSheetFragment) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        fragment.dismissAllowingStateLoss()
    }
}
