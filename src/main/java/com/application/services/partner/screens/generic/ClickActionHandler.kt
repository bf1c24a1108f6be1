/*
 * Passes each click action, including null, unchanged to the fragment presenter's
 * handleClickAction.
 */
package com.application.services.partner.screens.generic

import com.application.services.uikit.utils.ClickAction

internal class ClickActionHandler(private val fragment: GenericSnippetFragment) : (ClickAction?) -> Unit {
    override fun invoke(action: ClickAction?) {
        fragment.presenter.handleClickAction(action)
    }
}
