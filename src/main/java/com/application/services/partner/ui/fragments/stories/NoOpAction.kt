/*
 * A zero-argument callback that does nothing, for slots that require an action.
 */
package com.application.services.partner.ui.fragments.stories

object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
