package com.application.services.partner.ads.view

import com.application.services.partner.promos.view.PreviewFragment

/**
 * Work the ads and promos pages post to their view's queue, one class for several of them: [kind]
 * says which, and what [target] is. 5: the promo preview, its promo created and its success dialog
 * closed, leaves (back to the page that opened it).
 */
class AdPostRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val fragment = target as PreviewFragment
                if (fragment.isAdded && !fragment.parentFragmentManager.isStateSaved) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
