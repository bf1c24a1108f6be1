/*
 * Sends the secondary button's click action, read from the current state at click time, to the
 * presenter.
 */
package com.application.services.partner.screens.generic

import android.view.View

internal class SecondaryButtonClickHandler(private val fragment: GenericSnippetFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.presenter.handleClickAction(fragment.viewModel.state.value.secondaryButton?.clickAction)
    }
}
