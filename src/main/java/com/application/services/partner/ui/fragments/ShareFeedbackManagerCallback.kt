/*
 * Registered on a fragment manager, it sets the owning ShareFeedbackFragment as listener of each
 * NPSFragment attached there, and ignores every other fragment type.
 */
package com.application.services.partner.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

/** Hooks an attached [NPSFragment] up to the owning [ShareFeedbackFragment]. */
class ShareFeedbackManagerCallback(val owner: ShareFeedbackFragment) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is NPSFragment) {
            fragment.listener = owner
        }
    }
}
