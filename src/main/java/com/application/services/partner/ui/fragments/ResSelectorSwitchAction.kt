/*
 * Callback that switches the fragment to the outlet id given at construction.
 */
package com.application.services.partner.ui.fragments

class ResSelectorSwitchAction(
    val fragment: ResSelectorFragment,
    val query: String
) : () -> Unit {
    override fun invoke() {
        fragment.switchOutlet(query)
    }

}
