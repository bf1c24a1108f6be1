/*
 * When run, moves the given fragment's pager to a fixed page; does nothing if its binding is null.
 */
package com.application.services.partner.epicentre.ui.fragments

class PageSwitchRunnable(
    private val fragment: GrowthCentreDetailsFragment,
    private val position: Int,
) : Runnable {
    override fun run() {
        fragment.binding?.pager?.setCurrentItem(position)
    }
}
