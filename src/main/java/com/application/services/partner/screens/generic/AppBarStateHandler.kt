/*
 * Forwards app bar state changes to the fragment: it stores the new state, which may be null, and
 * then asks for a toolbar refresh.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.screens.generic.GenericSnippetFragment.Companion.updateToolbar
import com.application.services.partner.ui.customviews.AppBarStateChangeListener

internal class AppBarStateHandler(private val fragment: GenericSnippetFragment) : AppBarStateChangeListener() {
    override fun onStateChanged(state: AppBarStateChangeListener.State?) {
        fragment.navigationState = state
        fragment.updateToolbar()
    }
}
