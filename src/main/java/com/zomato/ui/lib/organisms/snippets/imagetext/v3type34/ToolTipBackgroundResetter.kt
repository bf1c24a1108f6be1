package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

/**
 * Implements Function0 so it can be passed as a () -> Unit and sets the bottom corners' radius to 0.
 */
class ToolTipBackgroundResetter(private val view: ToolTipBackgroundView) : Function0<Unit> {
    override fun invoke() {
        view.radius = 0
    }
}
