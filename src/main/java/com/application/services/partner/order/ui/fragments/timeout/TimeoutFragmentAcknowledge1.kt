/*
 * A no-argument function object whose call does nothing and returns Unit.
 */
package com.application.services.partner.order.ui.fragments.timeout

class TimeoutFragmentAcknowledge1 : () -> Unit {
    override fun invoke() {}
}
